/*
 * Routes the user after a completion-steps response. The first missing step among 1, 2, 4 and 5,
 * checked in that order, opens its screen. When all are present, the first flag picks the confirm
 * screen and bumps a counter. The current activity then finishes, and it also finishes on an API
 * error.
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

class CreditConfirmCallback(private val viewModel: ContactViewModel, private val productId: Int) : ResponseCallback<ApplyForData?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: ApplyForData?, msg: String) {
        // A null response or a null completion list does nothing and leaves the activity open.
        data?.completion?.also {
            // Example: completion [1, 2, 5] passes steps 1 and 2 and stops at the missing 4,
            // opening EmergencyContactActivity.
            when {
                !it.contains(1) -> AuthenticationActivity.start(productId, viewModel.activity)
                !it.contains(2) -> InputInfoActivity.start(productId, viewModel.activity)
                !it.contains(4) -> EmergencyContactActivity.start(productId, viewModel.activity)
                !it.contains(5) -> InputBankActivity.launch(productId, viewModel.activity)
                data.first == 1 -> {
                    // The counter runs on its own thread, so the next screen starts without
                    // waiting for it.
                    thread {
                        ApplicationCounter.addApplyCount()
                    }
                    CreditConfirmFirstActivity.start(viewModel.activity)
                }
                else -> {
                    thread {
                        ApplicationCounter.addSignatureCount()
                    }
                    CreditConfirmActivity.start(productId, viewModel.activity)
                }
            }
            // Runs after every branch, so this screen leaves the back stack whichever screen was
            // started.
            viewModel.activity.finish()
        }
    }

    override fun onApiError(code: Int, msg: String) {
        viewModel.activity.finish()
    }
}
