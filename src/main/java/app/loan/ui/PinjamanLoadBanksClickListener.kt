/*
 * Click handler for PinjamanFragment that starts ApiClient.loadBanks; it ignores the clicked view,
 * so v may be null, and looks up the view model again on every click.
 */
package app.loan.ui

import android.view.View
import app.loan.flow.BankCallback
import app.loan.flow.PinjamanViewModel
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.PinjamanFragment

class PinjamanLoadBanksClickListener(val fragment: PinjamanFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val bankViewModel = fragment.getViewModel<PinjamanViewModel>()
        // The result arrives in BankCallback, which holds the fragment's PinjamanViewModel.
        ApiClient.loadBanks(BankCallback(bankViewModel))
    }
}
