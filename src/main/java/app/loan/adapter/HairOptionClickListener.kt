/*
 * Moves the hair-count selection to the tapped row, styles that row as selected in place and
 * redraws the previous one. The adapter's listener is called on every tap, even when the row was
 * already selected.
 */
package app.loan.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.ui.binding.ItemCreditInfoMoneyBinding

class HairOptionClickListener(val adapter: HairOptionAdapter, val position: Int, val binding: ItemCreditInfoMoneyBinding) : View.OnClickListener {
    override fun onClick(fatherView: View) {
        if (position != adapter.selectedPosition) {
            val oldPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            binding.radioButton.isChecked = true
            binding.radioButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1677FF"))
            binding.radioButton.setTextColor(Color.WHITE)
            adapter.notifyItemChanged(oldPosition)
        }
        // This call sits outside the if, so repeated taps on the selected row still notify.
        adapter.listener?.onItemClick(fatherView, position)
    }
}
