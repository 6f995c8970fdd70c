/*
 * Handles the retry request the same way VerifyCodeCallback does. A message equal to "ok" saves
 * the phone number and calls loadApplyStatus(0), and any other success message does nothing.
 * Errors hide loading, and API errors are also shown as a toast.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import app.util2.StorageFactory
import com.garroto.cash.rupiah.pinjaman.entity.VerifyEntity

class VerifyCodeRetryCallback(
    private val viewModel: VerifyViewModel,
    private val phone: String
) : ResponseCallback<VerifyEntity?>() {

    override fun onError(throwable: Throwable) {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: VerifyEntity?, msg: String) {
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
