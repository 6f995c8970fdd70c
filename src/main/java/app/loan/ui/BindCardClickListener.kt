/*
 * On click, shows a non-cancelable two-button dialog whose text joins the selected bank's goOver
 * and tagline. Both buttons only refresh the fragment's adapter.
 */
package app.loan.ui

import android.view.View
import app.dialog.TwoButtonDialog
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.BerandaFragment

class BindCardClickListener(private val fragment: BerandaFragment): View.OnClickListener {
    override fun onClick(v: View) {
        // Throws if bankEntity or its bank list is null, or if bankIndex is out of range.
        val tipStr = fragment.bankEntity!!.bank!![fragment.bankIndex].goOver +
                "<br/><br/>" + fragment.bankEntity!!.bank!![fragment.bankIndex].tagline
        val dialog = TwoButtonDialog(fragment.requireContext())
        dialog.setContent(tipStr, "Batalkan", "Ikat Kartu Bank")
        dialog.setLeftListener {
            fragment.adapter.notifyDataSetChanged()
        }
        dialog.setRightListener {
            fragment.adapter.notifyDataSetChanged()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

}
