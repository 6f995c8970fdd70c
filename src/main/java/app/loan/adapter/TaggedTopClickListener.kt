/*
 * Stores item.penomoran in the tapped view's tag, then reports that view and the bound position to
 * the LoanDisbursedAdapter's listener, if one is set.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class TaggedTopClickListener(private val adapter: LoanDisbursedAdapter, private val item: BerandaTop, private val position: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    v.tag = item.penomoran
    adapter.listener?.onItemClick(v, position)
  }
}
