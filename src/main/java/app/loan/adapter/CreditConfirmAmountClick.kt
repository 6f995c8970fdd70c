/*
 * Opens a CreditInfoPopup anchored at the bottom of the screen, preloaded with the product's
 * current amount, term and loan range, and writes the user's choice back to the row. On confirm,
 * the clicked view's tag is expected to be an array holding the amount and then the term. The
 * row's amount and due-date text are refreshed, the product is updated in place, and the owner
 * adapter's loadTrial recalculates fees for this row.
 */
package app.loan.adapter

import android.view.Gravity
import android.view.View
import app.dialog.CreditInfoPopup
import app.ui.binding.ItemCreditConfirmFirstBinding
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

class CreditConfirmAmountClick(
    private val owner: CreditConfirmFirstAdapter,
    private val product: CreditProduct,
    private val binding: ItemCreditConfirmFirstBinding,
    private val baseTime: Long
) : View.OnClickListener {
    override fun onClick(v: View) {
        var ref = CreditInfoPopup(owner.activity)
        ref.selectedNumber = product.money.toLong()
        ref.selectedTime = product.time.toInt()
        ref.setLoans(product.rangeLoan)
        ref.setConfirmListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var tag = v.tag
                // Tags that are not arrays are ignored, leaving the row and product unchanged.
                if (tag is Array<*>) {
                    var number = tag[0].toString()
                    var time = tag[1].toString()
                    binding.creaditNumber.setText(CoroutineUtils.formatMoney(number.toLong()))
                    // The due date counts forward from baseTime by whole days, so a term of 7
                    // shows baseTime + 7 * oneDayMillis.
                    binding.time.setText(CoroutineUtils.formatDate(baseTime + time.toLong() * owner.oneDayMillis))
                    //重新计算手续费
                    product.money = number
                    product.time = time
                    owner.loadTrial(product.penomoran, number, time, binding)
                }
            }
        })
        ref.setWindowAlpha(0.4f)
        ref.showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
