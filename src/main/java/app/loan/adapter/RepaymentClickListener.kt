/*
 * Opens RepaymentDetailsActivity for the loan's penomoran, passed as a string, using the paid-loan
 * adapter's context; the clicked view is not read.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.ui.activity.RepaymentDetailsActivity

class RepaymentClickListener(
    val adapter: PaidLoanAdapter,
    val bean: BerandaTop
) : View.OnClickListener {
    override fun onClick(v: View) {
        RepaymentDetailsActivity.launch(bean.penomoran.toString(), adapter.context)
    }

}
