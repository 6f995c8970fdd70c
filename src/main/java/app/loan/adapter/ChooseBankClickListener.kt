/*
 * Moves the adapter's single selection to this row: a click on the already selected row does
 * nothing; otherwise this checkbox is checked in place and the old row is rebound, which unchecks
 * it.
 */
package app.loan.adapter

import android.view.View
import app.ui.binding.ItemChooseShopBinding

class ChooseBankClickListener(
    val adapter: ChooseBankAdapter,
    val position: Int,
    val binding: ItemChooseShopBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (position == adapter.selected) {
            return
        }
        val old = adapter.selected
        adapter.selected = position
        binding.checkbox.isChecked = true
        adapter.notifyItemChanged(old)
    }

}
