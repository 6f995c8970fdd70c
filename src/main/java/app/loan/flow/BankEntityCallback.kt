/*
 * Stores the fetched bank status in HomeViewModel.bankEntity for observers. Error code 5 opens
 * phone verification, and any other error shows its message as a toast.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class BankEntityCallback(private val viewModel: HomeViewModel) :
    ResponseCallback<BankEntity?>() {

    override fun onData(data: BankEntity?, msg: String) {
        // A null reply is also stored, which clears the earlier value.
        viewModel.bankEntity.value = data
    }

    override fun onApiError(code: Int, msg: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        } else {
            viewModel.showToast(msg)
        }
    }
}
