/*
 * Two LiveData holders start without a value; an observer sees nothing until one is set, and then
 * only the latest.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import androidx.lifecycle.MutableLiveData

/**
 * Holds the results of BankCallback and SmsCodeCallback.
 */
class PinjamanViewModel : BaseViewModel() {
    val bankLiveData: MutableLiveData<BankEntity> = MutableLiveData()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()
}
