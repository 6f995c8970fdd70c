package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop

class ItemClickListener(
    val adapter: PaidLoanAdapter,
    val bean: BerandaTop,
    val position: Int
) : View.OnClickListener {
    override fun onClick(p1: View) {
        // The tag is set before the callback so the receiver can read penomoran from the view;
        // with no listener, nothing happens.
        p1.tag = bean.penomoran
        adapter.listener?.onItemClick(p1, position)
    }

}
