/*
 * Puts the string result of an SMS code request into messageLiveData. API errors show their
 * message as a toast, and code 5 first opens VerifyPhoneActivity.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class SmsCodeCallback(
    private val bankViewModel: PinjamanViewModel
) : ResponseCallback<String?>() {
    override fun onData(data: String?, msg: String) {
        bankViewModel.messageLiveData.value = data
    }

    override fun onApiError(code: Int, msg: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(bankViewModel.activity!!)
        }
        bankViewModel.showToast(msg)
    }
}
