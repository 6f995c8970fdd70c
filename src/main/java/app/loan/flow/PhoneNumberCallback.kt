/*
 * Publishes the phone number into BankViewModel, including null. API error code 5 opens phone
 * verification, and other codes show their message.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class PhoneNumberCallback(private val viewModel: BankViewModel) : ResponseCallback<String?>() {
    override fun onData(data: String?, msg: String) {
        viewModel.phoneNumber.value = data
    }

    override fun onApiError(code: Int, msg: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        } else {
            viewModel.showToast(msg)
        }
    }
}
