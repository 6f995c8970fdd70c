package app.loan.adapter

import android.view.View
import app.ui.binding.ItemCreditConfirmBinding

/**
 * Mode 0 (down arrow) expands the fee rows, mode 1 (up arrow) collapses them.
 */
class SelectClickListener(
    private val mode: Int,
    private val adapter: CreditConfirmAdapter,
    private val binding: ItemCreditConfirmBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.setExpanded(mode == 0, binding)
    }
}
