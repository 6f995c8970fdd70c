/*
 * Clears CreditViewModel.isLoading, then opens ScheduleActivity with the penomoran value from a
 * map response and the index given at construction. A missing or null penomoran opens nothing.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity

class ScheduleCallback(
    private val viewModel: CreditViewModel,
    private val index: Int
) : ResponseCallback<Map<String, String?>?>() {

    override fun onStart() {
        viewModel.isLoading = false
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: Map<String, String?>?, msg: String) {
        viewModel.isLoading = false
        val ticskey = data?.get("penomoran") ?: return
        ScheduleActivity.start(viewModel.activity, ticskey, index)
    }
}
