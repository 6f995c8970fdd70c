/*
 * Fills LoanViewModel from the first credit response. The bank fields become a CreditBank with an
 * empty last field, the first product becomes selectedProduct and the rest become productList.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.CreditBank
import com.garroto.cash.rupiah.pinjaman.entity.CreditFirstData
import kotlin.collections.toMutableList

class CreditFirstDataCallback(private val loanViewModel: LoanViewModel) : ResponseCallback<CreditFirstData?>() {
    /**
     * The activity's loading dialog is hidden in onStart, before any data arrives.
     */
    override fun onStart() {
        loanViewModel.activity!!.hideLoading()
    }

    override fun onData(data: CreditFirstData?, msg: String) {
        data?.let {
            val bank = CreditBank(it.bankName, it.designation, it.akunBank, "")
            loanViewModel.creditBank.value = bank
            val products = it.produce.toMutableList()
            val size = products.size
            // With no products, neither selectedProduct nor productList changes. With three
            // products, the first is selected and the other two are listed.
            if (size > 0) {
                val selected = products.removeAt(0)
                loanViewModel.selectedProduct.value = selected
                loanViewModel.productList.value = products
            }
        }
    }
}
