/*
 * Shared base for popups that pick one AuthenticationChooseInfo from a wheel and report it through
 * a callback. setChoices stores the list and loads its labels into the picker. showAt dims the
 * activity window to 0.4 and anchors the popup at the bottom, and the dismiss listener restores
 * full opacity whichever button closes it. Submit reads the picker's value back as an index into
 * choices, so choices and the picker's labels must be set together, which setChoices does.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import app.ui.binding.WheelDialogBinding
import app.util2.ItemCallback
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo

abstract class BaseChoosePopup(context: Activity) : PopupWindow() {
    val activity: Activity = context
    var binding: WheelDialogBinding = WheelDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Exposed to Java as a plain public field, with no getter or setter.
     */
    @JvmField
    var choices: List<AuthenticationChooseInfo>? = null
    var callback: ItemCallback<AuthenticationChooseInfo?>? = null

    init {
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
        binding.numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Scales the whole activity window's opacity, for example 0.4 while shown and 1.0 on dismiss.
     * FLAG_DIM_BEHIND is added on each call and never cleared here.
     */
    fun setBackgroundAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha //0.0-1.0
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    class ChooseClickListener(private val index: Int, private val owner: BaseChoosePopup) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // Dismissing first runs the dismiss listener, so the window is back at full
                    // opacity before the callback runs.
                    owner.dismiss()
                    var choose: AuthenticationChooseInfo? = null
                    owner.choices?.also {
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

    /**
     * Labels come from each item's ebook in list order, so picker position i always maps to
     * list[i]. The old labels are dropped before the range changes, and the wheel starts on the
     * first entry.
     */
    fun setChoices(list: List<AuthenticationChooseInfo>){
        this.choices = list
        val stringArrayResource: Array<String> = list.map { it.ebook.toString() }.toTypedArray()
        binding.numberPicker.displayedValues = null
        binding.numberPicker.minValue = 0
        // For a list of three, the range becomes 0 to 2, one position per label.
        binding.numberPicker.maxValue = stringArrayResource.size - 1
        binding.numberPicker.displayedValues = stringArrayResource
        binding.numberPicker.value = 0
    }

    fun showAt(view: View) {
        setBackgroundAlpha(0.4f)
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
