/*
 * Routes the user to the next application screen using the completion list of an ApplyForData
 * response. The list is tested for 1, 2, 4 and 5 in that order, and the first missing value picks
 * the screen. When all four are present, the first field chooses between two confirm screens, and
 * Stash is cleared on a background thread. ApplyStartCallback creates this callback once its own
 * request succeeds.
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

class ApplyForStepCallback(
    private val viewModel: AddressViewModel,
    private val stepType: Int
) : ResponseCallback<ApplyForData?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: ApplyForData?, msg: String) {
        // A null response or null completion list returns before finish, so the current activity
        // stays open.
        val completion = data?.completion ?: return
        when {
            1 !in completion -> AuthenticationActivity.start(stepType, viewModel.activity)
            2 !in completion -> InputInfoActivity.start(stepType, viewModel.activity)
            4 !in completion -> EmergencyContactActivity.start(stepType, viewModel.activity)
            5 !in completion -> InputBankActivity.launch(stepType, viewModel.activity)
            // Example: completion [1, 2, 4, 5] with first 1 opens CreditConfirmFirstActivity, and
            // with first 0 it opens CreditConfirmActivity.
            data.first == 1 -> {
                thread {
                    Stash.clearAll()
                }
                CreditConfirmFirstActivity.start(viewModel.activity)
            }
            else -> {
                thread {
                    Stash.clearAll()
                }
                CreditConfirmActivity.start(stepType, viewModel.activity)
            }
        }
        // Runs after every branch, so the current screen closes only after the next one has been
        // started.
        viewModel.activity.finish()
    }

    override fun onApiError(code: Int, message: String) {
        viewModel.activity.finish()
    }
}
