/*
 * On click, joins the selected bank's goOver and tagline with two <br/> breaks and shows them in a
 * TwoButtonDialog set non-cancelable. The left button (Batalkan) passes 0 and the right button
 * (Ikat Kartu Bank) passes 1 to PinjamanFavorClickListener, together with the fragment.
 */
package app.loan.ui

import android.view.View
import app.dialog.TwoButtonDialog
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.PinjamanFragment

class PinjamanBindDialogClickListener(val fragment: PinjamanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val s = fragment.bankEntity!!.bank!![fragment.bankIndex].goOver +
                "<br/><br/>" + fragment.bankEntity!!.bank!![fragment.bankIndex].tagline
        val twoButtonDialog = TwoButtonDialog(fragment.requireContext())
        twoButtonDialog.setContent(s, "Batalkan", "Ikat Kartu Bank")
        twoButtonDialog.setLeftListener(PinjamanFavorClickListener(0, fragment))
        twoButtonDialog.setRightListener(PinjamanFavorClickListener(1, fragment))
        twoButtonDialog.setCancelable(false)
        twoButtonDialog.show()
    }
}
