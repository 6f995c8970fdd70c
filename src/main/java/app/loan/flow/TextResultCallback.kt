/*
 * Posts a text response into HomeViewModel.message. On an API error, code 5 opens
 * VerifyPhoneActivity and any other code shows the server message as a toast.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class TextResultCallback(private val viewModel: HomeViewModel) : ResponseCallback<String?>() {

    override fun onSuccess(data: String?, msg: String) {
        viewModel.message.value = data
    }

    override fun onApiError(code: Int, message: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        } else {
            viewModel.showToast(message)
        }
    }
}
