package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity
import v.l.c_2

class ProductListCallback(private val viewModel: HomeViewModel) : ResponseCallback<ProductListData?>() {

    override fun onSuccess(data: ProductListData?, msg: String) {
        // A null response or null record leaves productList unchanged.
        val record = data?.record ?: return
        viewModel.productList.value = c_2.l(record)
    }

    override fun onApiError(code: Int, message: String) {
        // Code 5 opens phone verification; every other API error is ignored here.
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        }
    }
}
