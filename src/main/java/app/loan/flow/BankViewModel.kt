package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import t.q.r_2

class BankViewModel : BaseViewModel() {

    /**
     * Filled by BankListCallback and PhoneNumberCallback respectively.
     */
    val bankData = r_2<BankEntity>()
    val phoneNumber = r_2<String>()

}
