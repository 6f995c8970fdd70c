package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AppInfo

class AppInfoCallback2(
    private val loanViewModel: LoanViewModel
) : ResponseCallback<Any>() {
    /**
     * A null AppInfo publishes a null button text.
     */
    override fun onData(data: Any?, msg: String) {
        loanViewModel.confirmButtonText.j((data as AppInfo?)?.confirmBtn)
    }
}
