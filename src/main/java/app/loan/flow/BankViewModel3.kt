package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import t.q.r_2

/**
 * Holds the results of BankCallback and SmsCodeCallback.
 */
class BankViewModel3 : BaseViewModel() {
    val bankLiveData: r_2<BankEntity> = r_2()
    val messageLiveData: r_2<String> = r_2()
}
