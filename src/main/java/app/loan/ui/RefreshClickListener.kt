/*
 * On click, calls fetchStatus and passes the reply to a BankEntityCallback built on the fragment's
 * viewModel.
 */
package app.loan.ui

import android.view.View
import app.loan.flow.BankEntityCallback
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.BerandaFragment

class RefreshClickListener(private val fragment: BerandaFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        ApiClient.fallback.fetchStatus(BankEntityCallback(viewModel))
    }
}
