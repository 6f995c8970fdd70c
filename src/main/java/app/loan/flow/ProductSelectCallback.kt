/*
 * Checks that a chosen product code is among the listed records before eligibility is checked. If
 * it is not, a dialog offers the first record instead, and errors return to MainActivity.
 */
package app.loan.flow

import app.dialog.RepeatDialog
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.entity.Product
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity

class ProductSelectCallback(
    private val viewModel: ProductViewModel,
    private val productCode: Int,
    val repeatDialog: RepeatDialog,
) : ResponseCallback<ProductListData<Product>?>() {
    override fun onData(data: ProductListData<Product>?, msg: String) {
        val products = data?.record
        // Example: code 7 with records 3 and 9 fails this test, so the dialog gets record 3's
        // designation, "7" and "3"; an empty list goes straight to the check.
        if (products.isNullOrEmpty() || products.any { it.penomoran == productCode }) {
            viewModel.checkCreditEligibility(productCode)
            return
        }
        // The chosen product is not in the records: offer the first one instead
        products[0].apply {
            repeatDialog.setContent(designation, "$productCode", "$penomoran")
            viewModel.activity.runOnUiThread(DialogShowRunnable(this@ProductSelectCallback))
        }
    }

    override fun onApiError(code: Int, msg: String) {
        MainActivity.start(viewModel.activity)
    }

    override fun onError(e: Throwable) {
        MainActivity.start(viewModel.activity)
    }

}
