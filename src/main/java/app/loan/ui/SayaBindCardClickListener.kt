/*
 * Saya counterpart of the Pinjaman bind-card click: it passes the selected bank's favorSn and the
 * OrderParams code and number to ApiClient.bindBankCard. The result goes to a PhoneNumberCallback
 * built on the fragment's BankViewModel.
 */
package app.loan.ui

import android.view.View
import app.dialog.OrderParams
import app.loan.flow.BankViewModel
import app.loan.flow.PhoneNumberCallback
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.SayaFragment

class SayaBindCardClickListener(
    val fragment: SayaFragment,
    val cardInfo: OrderParams
): View.OnClickListener {
    override fun onClick(v: View?) {
        val bankViewModel = fragment.getViewModel<BankViewModel>()
        ApiClient.bindBankCard(
            fragment.bankEntity!!.bank!![fragment.bankIndex].favorSn,
            cardInfo.code, cardInfo.number, PhoneNumberCallback(bankViewModel)
        )
    }
}
