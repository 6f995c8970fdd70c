/*
 * Drives the phone verification screen: the callbacks post into its LiveData, and loadApplyStatus
 * ends the flow. It asks fetchCpt for the application state and moves to the next screen. The
 * login and code callbacks call loadApplyStatus(0) after success. The other two methods send
 * requests with DefaultCallback and do not read the results here.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.ui.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import android.content.Intent
import com.garroto.cash.rupiah.pinjaman.entity.ApplyForData
import com.garroto.cash.rupiah.pinjaman.entity.VerifyEntity
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditGuideActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity

class VerifyViewModel : BaseViewModel() {

    var verifyResult = MutableLiveData<VerifyEntity>()
    var phoneResult = MutableLiveData<VerifyEntity>()

    /**
     * A first value of 1 opens CreditGuideActivity. Any other value, a null response, an API error
     * or a network failure opens MainActivity. Every path finishes the current activity.
     */
    fun loadApplyStatus(stepType: Int) {
        ApiClient.fallback.fetchCpt(stepType, object : ResponseCallback<ApplyForData?>() {
            override fun onStart() {
                activity.hideLoading()
            }

            override fun onSuccess(data: ApplyForData?, msg: String) {
                if (data?.first == 1) {
                    activity.startActivity(Intent(activity, CreditGuideActivity::class.java))
                    activity.finish()
                } else {
                    MainActivity.start(activity)
                    activity.finish()
                }
            }

            override fun onApiError(code: Int, message: String) {
                MainActivity.start(activity)
                activity.finish()
            }

            override fun onError(throwable: Throwable) {
                MainActivity.start(activity)
                activity.finish()
            }
        })
    }

    fun trackEvent(eventName: String) {
        ApiClient.fallback.logMembership(activity, eventName, 0, DefaultCallback())
    }

    fun requestVerifyCode(phone: String) {
        ApiClient.fallback.consumerOperation(DefaultCallback(), "907", phone)
    }
}
