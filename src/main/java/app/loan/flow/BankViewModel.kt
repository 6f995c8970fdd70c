/*
 * LiveData filled by BankListCallback with bank data and by PhoneNumberCallback with the phone
 * number.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import androidx.lifecycle.MutableLiveData

class BankViewModel : BaseViewModel() {

    val bankData = MutableLiveData<BankEntity>()
    val phoneNumber = MutableLiveData<String>()

}
