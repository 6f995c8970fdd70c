/*
 * Handles the response to the request that starts an application step. On success it calls
 * fetchCpt with the same stepType and passes the result to ApplyForStepCallback. API errors hide
 * loading and close the activity.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.ResponseCallback

class ApplyStartCallback(
    private val viewModel: AddressViewModel,
    private val stepType: Int
) : ResponseCallback<Any?>() {

    override fun onError(throwable: Throwable) {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: Any?, msg: String) {
        ApiClient.fallback.fetchCpt(stepType, ApplyForStepCallback(viewModel, stepType))
    }

    override fun onApiError(code: Int, message: String) {
        viewModel.activity.hideLoading()
        viewModel.activity.finish()
    }
}
