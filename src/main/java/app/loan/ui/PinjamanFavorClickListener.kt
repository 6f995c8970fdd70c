package app.loan.ui

import android.view.View
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.PinjamanFragment

/**
 * Buttons of the bank-card info dialog: 0 "Batalkan", 1 "Ikat Kartu Bank". The dialog has already
 * closed itself; the bind-card dialog under it stays open, so nothing more is needed here.
 */
class PinjamanFavorClickListener(private val index: Int, private val fragment: PinjamanFragment) : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
