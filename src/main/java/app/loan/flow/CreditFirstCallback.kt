/*
 * Posts the produce list of a CreditFirstData response into CreditViewModel.creditProducts. A null
 * response leaves the LiveData unchanged, while a null produce list is posted as null.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.CreditFirstData

class CreditFirstCallback(private val viewModel: CreditViewModel) : ResponseCallback<CreditFirstData?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: CreditFirstData?, msg: String) {
        if (data != null) {
            data.produce?.size
            viewModel.creditProducts.value = data.produce
        }
    }
}
