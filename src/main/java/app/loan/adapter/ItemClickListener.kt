/*
 * Forwards a row click to the paid-loan adapter's listener with its position, after tagging the
 * clicked view with the loan's penomoran.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class ItemClickListener(
    val adapter: PaidLoanAdapter,
    val bean: BerandaTop,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.tag = bean.penomoran
        adapter.listener?.onItemClick(v, position)
    }

}
