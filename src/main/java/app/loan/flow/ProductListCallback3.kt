package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData

class ProductListCallback3(private val productViewModel: ProductViewModel) : ResponseCallback<Any>() {
    /**
     * Loading is hidden when the request starts. A null record leaves productList as it was.
     */
    override fun onStart() {
        productViewModel.activity!!.hideLoading()
    }

    override fun onData(data: Any?, msg: String) {
        (data as ProductListData?)?.let {
            val record = it.record
            if (record != null) {
                productViewModel.productList.j(record)
            }
        }
    }
}
