/*
 * Copies the confirmBtn text of an app info response into CreditViewModel.confirmBtnText; a null
 * response posts null.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AppInfo

class AppInfoCallback(private val viewModel: CreditViewModel) : ResponseCallback<AppInfo?>() {

    override fun onSuccess(data: AppInfo?, msg: String) {
        viewModel.confirmBtnText.value = data?.confirmBtn
    }
}
