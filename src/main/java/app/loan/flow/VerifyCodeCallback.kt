/*
 * Handles a verification code response. Only a message exactly equal to "ok" saves the phone
 * number through StorageFactory and calls loadApplyStatus(0) to pick the next screen. Network
 * failures hide loading, and API errors also show the server message.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import app.util2.StorageFactory
import com.garroto.cash.rupiah.pinjaman.entity.VerifyEntity

class VerifyCodeCallback(
    private val viewModel: VerifyViewModel,
    private val phone: String
) : ResponseCallback<VerifyEntity?>() {

    override fun onError(throwable: Throwable) {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: VerifyEntity?, msg: String) {
        // Any other message ends here with no toast and no navigation, so the loading indicator is
        // not hidden on this path.
        if (msg == "ok") {
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageFactory(viewModel.activity)).value.savePhone(phone)
            viewModel.loadApplyStatus(0)
        }
    }

    override fun onApiError(code: Int, message: String) {
        viewModel.activity.hideLoading()
        viewModel.showToast(message)
    }
}
