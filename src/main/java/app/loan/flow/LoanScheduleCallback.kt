/*
 * Opens ScheduleActivity with the response's penomoran value and the position given at
 * construction. isLoading is cleared both in onStart and in onData.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity

class LoanScheduleCallback(
    private val loanViewModel: LoanViewModel, private val position: Int) : ResponseCallback<Map<String, String?>?>() {
    override fun onData(data: Map<String, String?>?, msg: String) {
        loanViewModel.isLoading = false
        data?.let {
            val penomoran = it["penomoran"]
            // A null map or a missing penomoran key opens nothing.
            if (penomoran != null) {
                ScheduleActivity.start(loanViewModel.activity!!, penomoran, position)
            }
        }
    }

    override fun onStart() {
        loanViewModel.isLoading = false
        loanViewModel.activity!!.hideLoading()
    }
}
