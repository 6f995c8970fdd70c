/*
 * After a successful submit, fetches completion steps with CreditConfirmCallback, which hides
 * loading and routes onward. Errors hide loading, and API errors also finish the activity.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.ResponseCallback

class ProductSubmitCallback(private val viewModel: ContactViewModel, private val productId: Int) :
    ResponseCallback<Any>() {

    override fun onError(e: Throwable) {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: Any?, msg: String) {
        ApiClient.fetchCpt(productId, CreditConfirmCallback(viewModel, productId))
    }

    override fun onApiError(code: Int, msg: String) {
        viewModel.activity.hideLoading()
        viewModel.activity.finish()
    }
}
