package app.loan.ui

import android.view.View
import app.loan.flow.BankCallback
import app.loan.flow.BankViewModel3
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.PinjamanFragment

class PinjamanLoadBanksClickListener(val fragment: PinjamanFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val pinjamanFragment = fragment
        val bankViewModel = pinjamanFragment.getViewModel<BankViewModel3>()
        // The result arrives in BankCallback, which holds the fragment's BankViewModel3.
        ApiClient.loadBanks(BankCallback(bankViewModel))
    }
}
