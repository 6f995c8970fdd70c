/*
 * Handles the signature submit response. A non-empty kspUrl opens WebSignatureActivity with the
 * url and productId; otherwise isSubmitted is set and the completion steps are fetched with
 * CreditStepCallback.
 */
package app.loan.flow

import android.content.Intent
import android.text.TextUtils
import app.network.ApiClient
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.WebSignatureActivity

class WebSignatureCallback(private val viewModel: AuthenticationViewModel, private val productId: Int) : ResponseCallback<Any>() {

    /**
     * The response must be a Map or null; anything else throws on the cast.
     */
    override fun onData(data: Any?, msg: String) {
        (data as Map<*, *>?).also { data ->
            if (!data.isNullOrEmpty()) {
                (data["kspUrl"] as? String).orEmpty().apply {
                    if (!TextUtils.isEmpty(this)) {
                        viewModel.activity.hideLoading()
                        Intent(viewModel.activity, WebSignatureActivity::class.java).also {
                            it.putExtra("url", this)
                            it.putExtra("productId", productId)
                            viewModel.activity.startActivity(it)
                        }
                        // Leaves before isSubmitted and fetchCpt, so those run only when the
                        // response is null, empty or has no non-empty kspUrl string.
                        return
                    }
                }
            }
        }
        viewModel.isSubmitted.value = true
        ApiClient.fetchCpt(productId, CreditStepCallback(viewModel, productId))
    }

    override fun onError(e: Throwable) {
        viewModel.isSubmitted.value = true
        viewModel.activity.hideLoading()
    }

    override fun onApiError(code: Int, msg: String) {
        viewModel.isSubmitted.value = true
        viewModel.activity.hideLoading()
        viewModel.activity.finish()
    }
}
