/*
 * When clicked, collapses one first-style confirm row by asking its owning adapter to mark that
 * binding as not expanded.
 */
package app.loan.adapter

import android.view.View
import app.ui.binding.ItemCreditConfirmFirstBinding

/**
 * 收起点击事件
 */
class CollapseClickListener(
    private val owner: CreditConfirmFirstAdapter,
    private val binding: ItemCreditConfirmFirstBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.setExpanded(false, binding)
    }
}
