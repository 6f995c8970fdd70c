/*
 * Puts the record list of a product-list response into productViewModel.productList, and hides the
 * activity's loading dialog in onStart.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.entity.Product

class CreditOkProductListCallback(private val productViewModel: ProductViewModel) : ResponseCallback<ProductListData<Product>?>() {
    override fun onStart() {
        productViewModel.activity!!.hideLoading()
    }

    override fun onData(data: ProductListData<Product>?, msg: String) {
        data?.let {
            val record = it.record
            // A null response or a null record leaves the earlier list in place.
            if (record != null) {
                productViewModel.productList.value = record
            }
        }
    }
}
