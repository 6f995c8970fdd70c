/*
 * Handles the reply after bank details are sent. If shouldRz is 1, the code verification screen
 * opens with the returned smsMobile. Otherwise, the screen either closes when isAll is set, or
 * requests application progress, which ApplyForCallback then routes to the next step.
 */
package app.loan.flow

import android.content.Context
import app.network.api.ResponseCallback
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.entity.BankData
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyCodeActivity

class BankDataCallback(
    private val viewModel: InputBankViewModel, private val context: Context,
    private val rqCode: Int,
    private val isAll: Boolean
) :
    ResponseCallback<BankData?>() {
    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(result: BankData?, msg: String) {
        result?.run {
            // Any value other than 1 takes the no-verification path. A null reply does nothing at
            // all.
            if (shouldRz == 1) {
                // rqCode and isAll are passed on unchanged, so the verification screen carries the
                // same request code and flag.
                VerifyCodeActivity.start(
                    context,
                    smsMobile,
                    "2",
                    false,
                    rqCode,
                    isAll,
                    "bank_sms"
                )
            } else {
                if (isAll) viewModel.activity.finish() else
                    ApiClient.fetchCpt(rqCode, ApplyForCallback(viewModel, rqCode))
            }
        }
    }

    override fun onApiError(code: Int, msg: String) {
        // On an error the loading indicator is hidden again and the screen is closed.
        viewModel.activity.hideLoading()
        viewModel.activity.finish()
    }
}
