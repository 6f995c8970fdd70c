/*
 * Handles a tap by passing item.penomoran, as text, and the owning LoanDisbursedAdapter's context
 * to RepaymentDetailsActivity.launch.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.ui.activity.RepaymentDetailsActivity

class BerandaRepaymentClickListener(private val adapter: LoanDisbursedAdapter, private val item: BerandaTop) : View.OnClickListener {
  override fun onClick(v: View) {
    RepaymentDetailsActivity.launch(item.penomoran.toString(), adapter.context)
  }
}
