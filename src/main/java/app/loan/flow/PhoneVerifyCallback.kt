/*
 * Copies the phone number used for the request into the returned VerifyEntity and posts that
 * entity to VerifyViewModel.phoneResult. Every outcome hides the loading indicator, and API errors
 * also show the server message as a toast.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.VerifyEntity

class PhoneVerifyCallback(
    private val viewModel: VerifyViewModel,
    private val phone: String
) : ResponseCallback<VerifyEntity?>() {

    override fun onError(throwable: Throwable) {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: VerifyEntity?, msg: String) {
        viewModel.activity.hideLoading()
        data?.apply {
            this.phone = this@PhoneVerifyCallback.phone
            viewModel.phoneResult.value = this
        }
    }

    override fun onApiError(code: Int, message: String) {
        viewModel.activity.hideLoading()
        viewModel.showToast(message)
    }
}
