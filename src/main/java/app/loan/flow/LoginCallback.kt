/*
 * Handles the login response. On success it saves the phone number through a StorageFactory built
 * on the activity, then calls loadApplyStatus(0) to decide the next screen. API errors hide
 * loading and show the server message.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import app.util2.StorageFactory
import com.garroto.cash.rupiah.pinjaman.entity.LoginData

class LoginCallback(
    private val viewModel: VerifyViewModel,
    private val phone: String
) : ResponseCallback<LoginData?>() {

    override fun onError(throwable: Throwable) {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: LoginData?, msg: String) {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageFactory(viewModel.activity)).value.savePhone(phone)
        viewModel.loadApplyStatus(0)
    }

    override fun onApiError(code: Int, message: String) {
        viewModel.activity.hideLoading()
        viewModel.showToast(message)
    }
}
