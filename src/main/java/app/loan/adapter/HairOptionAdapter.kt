/*
 * Uses the same selectable-row pattern as the amount options, but for Int counts shown with a Hair
 * label. The row at selectedPosition is drawn filled blue with white text, and the other rows get
 * the light tint with blue text. HairOptionClickListener moves the index when a row is tapped.
 */
package app.loan.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemCreditInfoMoneyBinding

class HairOptionAdapter(val context: Context) : BindingAdapter<ViewBinding, Int>() {
    /**
     * Written by HairOptionClickListener; bindItem compares each position to it.
     */
    var selectedPosition = 0 // 默认选中第一个

    override fun createBinding(): ViewBinding {
        return ItemCreditInfoMoneyBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindItem(binding: ViewBinding, itemData: Int, position: Int) {
        binding as ItemCreditInfoMoneyBinding

        val count = (itemData as Number).toInt()

        val isSelected = (position == selectedPosition)
        binding.radioButton.isChecked = isSelected

        val textColor = Color.parseColor("#1677FF")
        val backgroundTint = if (isSelected)
            ColorStateList.valueOf(textColor)
        else
            ColorStateList.valueOf(Color.parseColor("#DCEBFF"))

        val finalTextColor = if (isSelected) Color.WHITE else textColor

        binding.radioButton.backgroundTintList = backgroundTint
        binding.radioButton.setTextColor(finalTextColor)

        // For example, item 3 is shown as "3 Hair".
        binding.radioButton.text = "${count} Hair"

        binding.dividerView.setOnClickListener(
            HairOptionClickListener(this, position, binding)
        )
    }
}
