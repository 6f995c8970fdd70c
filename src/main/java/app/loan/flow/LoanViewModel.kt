/*
 * Holds the loan screen's state as LiveData that the credit callbacks fill, plus the productId
 * used for trial requests. loadLoanTrial sends productId, money and cycle to checkAmount and posts
 * the first result to trialResult.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.ResponseCallback
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.CreditBank
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct
import com.garroto.cash.rupiah.pinjaman.entity.LoanTrialEntity
import androidx.lifecycle.MutableLiveData

class LoanViewModel : BaseViewModel() {
    val productList: MutableLiveData<List<CreditProduct>> = MutableLiveData()
    val selectedProduct: MutableLiveData<CreditProduct> = MutableLiveData()
    val creditBank: MutableLiveData<CreditBank> = MutableLiveData()
    var trialResult: MutableLiveData<LoanTrialEntity> = MutableLiveData()
    val confirmButtonText: MutableLiveData<String> = MutableLiveData()

    /**
     * Sent as is by loadLoanTrial, so it must be set first; it is 0 if never assigned.
     */
    var productId: Int = 0
    /**
     * Cleared by LoanScheduleCallback.
     */
    var isLoading: Boolean = false

    fun loadLoanTrial(money: String, cycle: String) {
        ApiClient.api.checkAmount(productId, money, cycle, object : ResponseCallback<List<LoanTrialEntity?>?>() {
            override fun onData(data: List<LoanTrialEntity?>?, msg: String) {
                // Only index 0 is read; a null first item leaves trialResult unchanged.
                if (data != null) {
                    data[0]?.let { trialResult.value = it }
                }
            }
        })
    }
}
