package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class ProductListCallback(private val viewModel: HomeViewModel) :
    ResponseCallback<Any?>() {

    override fun onData(result: Any?, msg: String) {
        val data = result as ProductListData?
        viewModel.run {
            middleBanners.value = data?.record?.toMutableList()
            // Uses the current page, which onRefresh resets to 1. The product list therefore loads
            // only after this response arrives.
            loadProducts(page)
        }

    }

    override fun onApiError(code: Int, msg: String) {
        // Only code 5 is handled. Other errors are ignored.
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        }
    }
}
