/*
 * When clicked, expands a first-style confirm row. If the row's admin fee text is still empty, it
 * first asks the owner adapter to load a fee trial for the stored amount and cycle.
 */
package app.loan.adapter

import android.text.TextUtils
import android.view.View
import app.ui.binding.ItemCreditConfirmFirstBinding
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

/**
 * 展开点击事件
 */
class ExpandTrialClickListener(
    private val owner: CreditConfirmFirstAdapter,
    private val binding: ItemCreditConfirmFirstBinding,
    private val product: CreditProduct,
    private val loanNumber: Long,
    private val cycle: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The trial is requested only while the admin text is empty, so once it has been filled,
        // later expands skip the request.
        if (TextUtils.isEmpty(binding.adminText.text)) {
            owner.loadTrial(product.penomoran, loanNumber.toString(), cycle, binding)
        }


        owner.setExpanded(true, binding)
    }
}
