/*
 * On tap, stores the BerandaTop's penomoran in the clicked view's tag, then passes the position to
 * the adapter's listener, if any.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class BerandaTopClickListener(val adapter: PinjamanListAdapter, val top: BerandaTop, val position: Int) : View.OnClickListener {
    override fun onClick(fatherView: View) {
        fatherView.tag = top.penomoran
        adapter.listener?.onItemClick(fatherView, position)
    }
}
