/*
 * Publishes the bank response into BankViewModel. An API error with code 5 opens phone
 * verification, and any other code shows its message as a toast.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class BankListCallback(private val viewModel: BankViewModel) : ResponseCallback<BankEntity?>() {
    override fun onData(data: BankEntity?, msg: String) {
        viewModel.bankData.value = data
    }

    override fun onApiError(code: Int, msg: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        } else {
            viewModel.showToast(msg)
        }
    }
}
