/*
 * Sends the user to the first unfinished application screen, based on the completion list of an
 * ApplyForData response, using VerifyViewModel's activity. Values 1, 2, 4 and 5 are tested in that
 * order, and the first one absent decides the screen. A list holding all four leads to a confirm
 * screen chosen by the first field, after Stash is cleared on a separate thread.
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

class CompletionCheckCallback(
    private val viewModel: VerifyViewModel,
    private val stepType: Int
) : ResponseCallback<ApplyForData?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: ApplyForData?, msg: String) {
        // When the response or its completion list is null, nothing happens, and finish is not
        // called either.
        val completion = data?.completion ?: return
        when {
            // Example: completion [1, 4] opens InputInfoActivity because 2 is missing, even though
            // 5 is missing too.
            1 !in completion -> AuthenticationActivity.start(stepType, viewModel.activity)
            2 !in completion -> InputInfoActivity.start(stepType, viewModel.activity)
            4 !in completion -> EmergencyContactActivity.start(stepType, viewModel.activity)
            5 !in completion -> InputBankActivity.launch(stepType, viewModel.activity)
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
        viewModel.activity.finish()
    }

    /**
     * An API error closes the screen without opening another one.
     */
    override fun onApiError(code: Int, message: String) {
        viewModel.activity.finish()
    }
}
