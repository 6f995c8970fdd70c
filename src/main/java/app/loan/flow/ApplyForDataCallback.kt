/*
 * Copies an apply-for response into ApplyForViewModel: default data and completion steps go to
 * LiveData, and the first flag and product id go to plain fields.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ApplyForData

class ApplyForDataCallback(private val viewModel: ApplyForViewModel) : ResponseCallback<ApplyForData?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: ApplyForData?, msg: String) {
        // A null response still runs this block, which clears both LiveData values, sets
        // firstApplication false and sets productId to 0.
        data.also {
            viewModel.defaultData.value = it?.default
            viewModel.completionSteps.value = it?.completion
            viewModel.firstApplication = it?.first == 1
            viewModel.productId = it?.loan?.productId ?: 0
        }
    }
}
