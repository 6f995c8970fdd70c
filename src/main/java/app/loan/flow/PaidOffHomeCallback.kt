/*
 * Fills HomeViewModel.topBanner from the paidOff entry of a map response. An API error with code 5
 * opens VerifyPhoneActivity. Any other error code sends a second request whose paidOff value is a
 * list, and the first element of that list becomes the banner.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class PaidOffHomeCallback(private val viewModel: HomeViewModel) : ResponseCallback<Map<String, BerandaTop?>?>() {

    override fun onSuccess(data: Map<String, BerandaTop?>?, msg: String) {
        // A missing key or a null value leaves topBanner as it was.
        val top = data?.get("paidOff") ?: return
        viewModel.topBanner.value = top
    }

    override fun onApiError(code: Int, message: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        } else {
            ApiClient.fallback.postData(
                "/portka/s1/nt",
                listOf("895"),
                object : ResponseCallback<Map<String, List<BerandaTop?>?>?>() {
                    override fun onSuccess(data: Map<String, List<BerandaTop?>?>?, msg: String) {
                        val top = data?.get("paidOff")?.get(0) ?: return
                        viewModel.topBanner.value = top
                    }
                }
            )
        }
    }
}
