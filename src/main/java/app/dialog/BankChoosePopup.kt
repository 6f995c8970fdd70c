/*
 * Shows a wheel of banks in a popup and hands the picked entry to a callback. Submit and cancel
 * share one listener class told apart by a fixed index. Submit reads the picker's current value as
 * an index into banks, so banks must line up with the picker's positions. This class never fills
 * the picker itself, so a caller sets its range and labels through binding.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.ui.binding.WheelDialogBinding
import app.util2.ItemCallback
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.BankChooseInfo

class BankChoosePopup(context: Activity) : PopupWindow() {
    val activity: Activity = context
    var binding: WheelDialogBinding
    var banks: List<BankChooseInfo>? = null

    var callback: ItemCallback<BankChooseInfo?>? = null

    init {
        binding = WheelDialogBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.take_photo_anim
        setOnDismissListener {
            setBackgroundAlpha(1.0f)
        }
        binding.submitButton.setOnClickListener(ChooseClickListener(0, this))
        binding.cancelButton.setOnClickListener(ChooseClickListener(1, this))
        // Keeps the picker's inner text field from taking focus, so the keyboard stays closed and
        // values can only be scrolled.
        binding.numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    fun setBackgroundAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha //0.0-1.0
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    class ChooseClickListener(private val index: Int, private val owner: BankChoosePopup) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.dismiss()
                    var choose: BankChooseInfo? = null
                    owner.banks?.also {
                        // An index past the end of banks throws, and with banks null, choose stays
                        // null.
                        choose = it[owner.binding.numberPicker.value]

                    }
                    owner.callback?.onAction(view, choose)
                }
                1 -> {
                    owner.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
