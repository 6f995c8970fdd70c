/*
 * Handles the bind-card click: it sends the favorSn of the bank at fragment.bankIndex, together
 * with the OrderParams code and number, to ApiClient.bindBankCard. The result goes to a
 * SmsCodeCallback built on the fragment's PinjamanViewModel. bankEntity and its bank list must be
 * non-null, or the !! throws.
 */
package app.loan.ui

import android.view.View
import app.dialog.OrderParams
import app.loan.flow.PinjamanViewModel
import app.loan.flow.SmsCodeCallback
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.PinjamanFragment

class PinjamanBindCardClickListener(
    val fragment: PinjamanFragment,
    val cardInfo: OrderParams
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This path uses PinjamanViewModel with SmsCodeCallback, unlike the Saya variant.
        val bankViewModel = fragment.getViewModel<PinjamanViewModel>()
        ApiClient.bindBankCard(
            fragment.bankEntity!!.bank!![fragment.bankIndex].favorSn,
            cardInfo.code, cardInfo.number, SmsCodeCallback(bankViewModel)
        )
    }
}
