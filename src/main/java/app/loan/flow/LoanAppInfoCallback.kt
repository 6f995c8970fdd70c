/*
 * Copies the confirmBtn text of an AppInfo response into confirmButtonText; null data posts null.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AppInfo

class LoanAppInfoCallback(
    private val loanViewModel: LoanViewModel
) : ResponseCallback<AppInfo?>() {
    override fun onData(data: AppInfo?, msg: String) {
        loanViewModel.confirmButtonText.value = data?.confirmBtn
    }
}
