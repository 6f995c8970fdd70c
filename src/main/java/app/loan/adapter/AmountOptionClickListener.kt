/*
 * Handles a tap on an amount row. It moves the adapter's selection here, restyles this row in
 * place and asks the adapter to redraw the previously selected row.
 */
package app.loan.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.ui.binding.ItemCreditInfoMoneyBinding

class AmountOptionClickListener(val adapter: AmountOptionAdapter, val position: Int, val binding: ItemCreditInfoMoneyBinding) : View.OnClickListener {
    override fun onClick(fatherView: View) {
        // Tapping the row that is already selected does nothing, and no listener callback is made.
        if (position == adapter.selectedPosition) return
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        binding.radioButton.isChecked = true
        binding.radioButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1677FF"))
        binding.radioButton.setTextColor(Color.WHITE)
        // Only the old row is redrawn, because this row was already styled above.
        adapter.notifyItemChanged(oldPosition)
        adapter.listener?.onItemClick(fatherView, position)
    }
}
