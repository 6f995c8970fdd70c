package app.loan.flow

import app.network.ApiClient
import app.network.api.ResponseCallback
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.CreditBank
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct
import com.garroto.cash.rupiah.pinjaman.entity.LoanTrialEntity
import t.q.r_2

/**
 * Holds what the loan screen shows; the callbacks in this package fill these holders and read its
 * activity.
 */
class LoanViewModel : BaseViewModel() {
    val productList: r_2<List<CreditProduct>> = r_2()
    val selectedProduct: r_2<CreditProduct> = r_2()
    val creditBank: r_2<CreditBank> = r_2()
    var trialResult: r_2<LoanTrialEntity> = r_2()
    val confirmButtonText: r_2<String> = r_2()

    var productId: Int = 0
    var isLoading: Boolean = false

    /**
     * Only the first entry of the response is published, so the response must hold at least one; a
     * null first entry publishes nothing.
     */
    fun loadLoanTrial(money: String, cycle: String) {
        ApiClient.api.checkAmount(productId, money, cycle, object : ResponseCallback<Any>() {
            override fun onData(data: Any?, msg: String) {
                val result = data as List<LoanTrialEntity?>?
                if (result != null) {
                    result[0]?.let { trialResult.j(it) }
                }
            }
        })
    }
}
