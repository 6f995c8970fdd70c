package app.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.RepaymentCode
import com.garroto.cash.rupiah.pinjaman.ui.activity.RepaymentCodeActivity

/**
 * Callback of the payment-code request (/portka/payinfo): the decoded RepaymentCode is shown by
 * the activity; a null body leaves the screen empty.
 */
class RepaymentCodeCallback(private val activity: RepaymentCodeActivity) : ResponseCallback<RepaymentCode?>() {
    override fun onStart() {
        activity.hideLoading()
    }

    override fun onData(data: RepaymentCode?, msg: String) {
        data?.let { activity.showCode(it) }
    }
}
