/*
 * Binds a list of Long amounts to radio-button rows and keeps one selected index. bindItem styles
 * the row at that index filled blue with white text, and every other row light blue with blue
 * text. A tap goes through AmountOptionClickListener, which moves the index and refreshes the old
 * row. selectedValue reads the amount at the current index.
 */
package app.loan.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.util.CoroutineUtils
import app.ui.adapter2.BindingAdapter
import app.ui.binding.ItemCreditInfoMoneyBinding

class AmountOptionAdapter(val context: Context) : BindingAdapter<ViewBinding, Long>() {
    /**
     * Written by AmountOptionClickListener; bindItem compares each position to it.
     */
    var selectedPosition = 0 // 默认选中第一个

    override fun createBinding(): ViewBinding {
        return ItemCreditInfoMoneyBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindItem(binding: ViewBinding, itemData: Long, position: Int) {
        binding as ItemCreditInfoMoneyBinding

        val amount = (itemData as Number).toLong()

        // 根据选中位置设置RadioButton状态
        val isSelected = (position == selectedPosition)
        binding.radioButton.isChecked = isSelected

        // 更新样式（被选中的背景色为蓝色）
        val textColor = Color.parseColor("#1677FF")
        val backgroundTint = if (isSelected)
            ColorStateList.valueOf(textColor)
        else
            ColorStateList.valueOf(Color.parseColor("#DCEBFF"))

        // The same blue serves as the fill when selected and as the text colour otherwise.
        val finalTextColor = if (isSelected) Color.WHITE else textColor

        binding.radioButton.backgroundTintList = backgroundTint
        binding.radioButton.setTextColor(finalTextColor)

        // Amount is formatted by CoroutineUtils.formatAmount after an Rp prefix.
        binding.radioButton.text = "Rp ${CoroutineUtils.formatAmount(amount)}"

        // 绑定点击事件
        binding.dividerView.setOnClickListener(
            AmountOptionClickListener(this, position, binding)
        )
    }

    val selectedValue: Long get() {
        // Needs selectedPosition to be a valid index into items; an empty list has no value to
        // read.
        return (items[selectedPosition] as Number).toLong()
    }
}
