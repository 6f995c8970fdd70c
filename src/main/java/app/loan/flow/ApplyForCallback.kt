/*
 * Handles the reply to a loan application progress request and sends the user to the next step
 * that is not done yet. The returned completion collection is checked in a fixed order for steps
 * 1, 2, 4 and 5, and the first one missing opens its screen. When all four are present, a credit
 * confirmation screen opens while reloadHome runs on a background thread. After any of these
 * navigations, and on any API error, the activity held by the shared InputBankViewModel is
 * finished.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ApplyForData
import com.garroto.cash.rupiah.pinjaman.ui.activity.AuthenticationActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmFirstActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.EmergencyContactActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputBankActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputInfoActivity
import kotlin.concurrent.thread

class ApplyForCallback(
    private val viewModel: InputBankViewModel,
    private val rqCode: Int
) :
    ResponseCallback<ApplyForData?>() {

    override fun onStart() {
        // The loading indicator is hidden as soon as the request starts, not when the reply
        // arrives.
        viewModel.activity.hideLoading()
    }

    override fun onData(data: ApplyForData?, msg: String) {
        // Open the first step that is not completed yet
        data?.completion?.run {
            // The order of the checks decides the screen. For example, completion [1, 2, 5] opens
            // EmergencyContactActivity because 4 is missing, even though step 5 is done.
            when {
                !contains(1) -> AuthenticationActivity.start(
                    rqCode,
                    viewModel.activity
                )
                !contains(2) -> InputInfoActivity.start(rqCode, viewModel.activity)
                !contains(4) -> EmergencyContactActivity.start(
                    rqCode,
                    viewModel.activity
                )
                !contains(5) -> InputBankActivity.launch(rqCode, viewModel.activity)
                else -> {
                    // When first equals 1, the first-time confirmation screen opens without
                    // rqCode. Any other value opens CreditConfirmActivity and passes rqCode along.
                    if (data.first == 1) {
                        thread { data.reloadHome() }
                        CreditConfirmFirstActivity.start(viewModel.activity)
                    } else {
                        thread { data.reloadHome() }
                        CreditConfirmActivity.start(
                            rqCode,
                            viewModel.activity
                        )
                    }
                }
            }
            // This runs after every branch, but only when both data and completion are non-null. A
            // null reply leaves the current activity open.
            viewModel.activity.finish()
        }
    }

    override fun onApiError(code: Int, msg: String) {
        viewModel.activity.finish()
    }
}
