/*
 * On click, starts ApiClient.loadBanks with a BankListCallback wrapping the SayaFragment's
 * BankViewModel; the clicked view is unused.
 */
package app.loan.ui

import android.view.View
import app.loan.flow.BankListCallback
import app.loan.flow.BankViewModel
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.SayaFragment

class SayaLoadBanksClickListener(val fragment: SayaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bankViewModel = fragment.getViewModel<BankViewModel>()
        ApiClient.loadBanks(BankListCallback(bankViewModel))
    }
}
