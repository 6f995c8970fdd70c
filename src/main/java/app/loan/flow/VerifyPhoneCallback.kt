/*
 * Ends a phone verification request, and every outcome hides the loading dialog. On success the
 * requested phone is written onto the VerifyEntity before it is posted to verifyResult; API errors
 * also show their message as a toast.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.VerifyEntity

class VerifyPhoneCallback(
    private val viewModel: VerifyViewModel,
    private val phone: String
) : ResponseCallback<VerifyEntity?>() {
    override fun onData(data: VerifyEntity?, msg: String) {
        viewModel.activity!!.hideLoading()
        data?.let {
            it.phone = phone
            viewModel.verifyResult.value = it
        }
    }

    override fun onError(e: Throwable) {
        viewModel.activity!!.hideLoading()
    }

    override fun onApiError(code: Int, msg: String) {
        viewModel.activity!!.hideLoading()
        viewModel.showToast(msg)
    }
}
