/*
 * Takes the first element of the paidOff list in a map response and posts it to
 * HomeViewModel.topBanner. A missing list or a null first element posts nothing.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class PaidOffListCallback(private val viewModel: HomeViewModel) : ResponseCallback<Map<String, List<BerandaTop?>?>?>() {

    override fun onSuccess(data: Map<String, List<BerandaTop?>?>?, msg: String) {
        val top = data?.get("paidOff")?.get(0) ?: return
        viewModel.topBanner.value = top
    }
}
