package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.CreditBank
import com.garroto.cash.rupiah.pinjaman.entity.CreditFirstData
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct
import v.l.c_2

class CreditFirstDataCallback(private val loanViewModel: LoanViewModel) : ResponseCallback<Any>() {
    /**
     * Loading is hidden as soon as the request starts, not when the data arrives.
     */
    override fun onStart() {
        loanViewModel.activity!!.hideLoading()
    }

    override fun onData(data: Any?, msg: String) {
        (data as CreditFirstData?)?.let {
            val bank = CreditBank(it.bankName, it.designation, it.akunBank, "")
            loanViewModel.creditBank.j(bank)
            // The first product becomes selectedProduct and the rest become productList. For
            // example, 3 products publish 1 selected and a list of 2; with none, neither is
            // published.
            val products = c_2.l(it.produce) as ArrayList<CreditProduct>
            val size = products.size
            if (size > 0) {
                val selected = products.removeAt(0)
                loanViewModel.selectedProduct.j(selected)
                loanViewModel.productList.j(products)
            }
        }
    }
}
