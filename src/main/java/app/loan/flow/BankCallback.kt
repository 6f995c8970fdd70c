/*
 * Handles a bank lookup response by putting the result into bankViewModel.bankLiveData. On an API
 * error it shows the message as a toast, and when the code is 5 it first opens
 * VerifyPhoneActivity.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class BankCallback(
    private val bankViewModel: PinjamanViewModel
) : ResponseCallback<BankEntity?>() {
    override fun onData(data: BankEntity?, msg: String) {
        bankViewModel.bankLiveData.value = data
    }

    override fun onApiError(code: Int, msg: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(bankViewModel.activity!!)
        }
        bankViewModel.showToast(msg)
    }
}
