/*
 * Same routing as CreditConfirmCallback, but driven from AuthenticationViewModel: the first of
 * steps 1, 2, 4 and 5 missing from completion opens its screen; otherwise first == 1 chooses
 * between the two confirm screens and their counters.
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

class CreditStepCallback(private val viewModel: AuthenticationViewModel, private val productId: Int) : ResponseCallback<ApplyForData?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: ApplyForData?, msg: String) {
        // Nothing happens on a null response or a null completion list, and the activity stays
        // open.
        data?.completion?.also {
            when {
                !it.contains(1) -> AuthenticationActivity.start(productId, viewModel.activity)
                !it.contains(2) -> InputInfoActivity.start(productId, viewModel.activity)
                !it.contains(4) -> EmergencyContactActivity.start(productId, viewModel.activity)
                !it.contains(5) -> InputBankActivity.launch(productId, viewModel.activity)
                // Reached only when every checked step is present; first == 1 picks
                // CreditConfirmFirstActivity, which takes no productId.
                data.first == 1 -> {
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
            // Finishes after whichever screen was started; an API error also finishes without
            // starting anything.
            viewModel.activity.finish()
        }
    }

    override fun onApiError(code: Int, msg: String) {
        viewModel.activity.finish()
    }
}
