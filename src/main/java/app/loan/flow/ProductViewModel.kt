/*
 * Holds the product list and checks whether a product code may be applied for, then sends the user
 * to the screen the server's answer picks.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.ResponseCallback
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.IsDaiData
import com.garroto.cash.rupiah.pinjaman.entity.Product
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputBankActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.NoLoanActivity
import androidx.lifecycle.MutableLiveData

class ProductViewModel : BaseViewModel() {

    val productList = MutableLiveData<List<Product>>()

    /**
     * Posts the code as the only parameter and branches on the reply. allow == 1 is checked first
     * and opens CreditConfirmActivity; otherwise tagline 0 shows a toast, 1 to 3 open
     * NoLoanActivity with that tagline, 4 returns to MainActivity and 5 opens InputBankActivity.
     */
    fun checkCreditEligibility(productCode: Int) {
        object : ResponseCallback<IsDaiData?>() {
            override fun onData(data: IsDaiData?, msg: String) {
                val isDaiData = data as IsDaiData?
                when {
                    isDaiData?.allow == 1 -> CreditConfirmActivity.start(productCode, activity)
                    isDaiData?.tagline == 0 -> showToast("Pengajuan tidak didukung untuk sementara, silakan coba yang lain")
                    isDaiData?.tagline == 1 || isDaiData?.tagline == 2 || isDaiData?.tagline == 3 -> NoLoanActivity.start(activity, isDaiData.tagline)
                    isDaiData?.tagline == 4 -> MainActivity.start(activity)
                    isDaiData?.tagline == 5 -> InputBankActivity.launch(productCode, activity)
                }
            }

            override fun onApiError(code: Int, msg: String) {
                showToast(msg)
                MainActivity.start(activity)
            }
        }.also {
            ApiClient.postData(
                "/portka/s1/2/can",
                listOf(productCode.toString()),
                it
            )
        }
    }


}
