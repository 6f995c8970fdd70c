package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaMiddle

/**
 * Home product click. Mode 0 is a card, 1 a row's button, 2 a row; all report the product id in the
 * view's tag, because the item callback receives only the view and the position.
 */
class BerandaItemClickListener(
    private val mode: Int,
    private val position: Int,
    private val adapter: BerandaMiddleAdapter,
    private val item: BerandaMiddle
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.tag = item.penomoran
        adapter.onItemClickListener?.onItemClick(v, position)
    }
}
