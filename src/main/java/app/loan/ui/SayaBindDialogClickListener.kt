/*
 * Shows the selected bank's goOver and tagline, joined by two <br/> breaks, in a TwoButtonDialog
 * set non-cancelable. Batalkan and Ikat Kartu Bank map to SayaFavorClickListener with 0 and 1.
 * bankEntity and its bank list must be non-null, and bankIndex must be in range.
 */
package app.loan.ui

import android.view.View
import app.dialog.TwoButtonDialog
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.SayaFragment

class SayaBindDialogClickListener(val fragment: SayaFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val s = fragment.bankEntity!!.bank!![fragment.bankIndex].goOver +
                "<br/><br/>" + fragment.bankEntity!!.bank!![fragment.bankIndex].tagline
        val twoButtonDialog = TwoButtonDialog(fragment.requireContext())
        twoButtonDialog.setContent(s, "Batalkan", "Ikat Kartu Bank")
        twoButtonDialog.setLeftListener(SayaFavorClickListener(0, fragment))
        twoButtonDialog.setRightListener(SayaFavorClickListener(1, fragment))
        twoButtonDialog.setCancelable(false)
        twoButtonDialog.show()
    }
}
