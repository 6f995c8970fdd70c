/*
 * Shows a fixed-layout loan summary popup whose views are looked up one by one and wrapped in a
 * LoanStatsDialogBinding. Each lookup is required: a view absent from the layout throws a
 * NullPointerException naming its resource, so a layout change fails at construction rather than
 * later. The popup takes neither focus nor outside touches, so only its submit and close views
 * dismiss it, and both do only that. The binding is public and no method here fills its text, so
 * callers set the content and dim the window through setBackgroundAlpha.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.binding.LoanStatsDialogBinding
import com.garroto.cash.rupiah.kilat.R

class LoanStatsPopup(context: Activity) : PopupWindow() {
    val activity: Activity = context
    val binding: LoanStatsDialogBinding
    init {
        // Inflated with no parent, so the root's layout attributes in XML are not turned into
        // layout params.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loan_stats, null, false)
        val fee = inflate.findViewById<TextView>(R.id.Fee)
            ?: throw missingViewException(inflate, R.id.Fee)
        val close = inflate.findViewById<ImageView>(R.id.close)
            ?: throw missingViewException(inflate, R.id.close)
        val dateOfExpiry = inflate.findViewById<TextView>(R.id.dateOfExpiry)
            ?: throw missingViewException(inflate, R.id.dateOfExpiry)
        val header = inflate.findViewById<ImageView>(R.id.header)
            ?: throw missingViewException(inflate, R.id.header)
        val name = inflate.findViewById<TextView>(R.id.name)
            ?: throw missingViewException(inflate, R.id.name)
        val number = inflate.findViewById<TextView>(R.id.number)
            ?: throw missingViewException(inflate, R.id.number)
        val serviceCharge = inflate.findViewById<TextView>(R.id.servicecharge)
            ?: throw missingViewException(inflate, R.id.servicecharge)
        val shijian = inflate.findViewById<TextView>(R.id.shijian)
            ?: throw missingViewException(inflate, R.id.shijian)
        val submit = inflate.findViewById<TextView>(R.id.submit)
            ?: throw missingViewException(inflate, R.id.submit)
        val title = inflate.findViewById<TextView>(R.id.title)
            ?: throw missingViewException(inflate, R.id.title)
        val uangYangNyata = inflate.findViewById<TextView>(R.id.uangyangnyata)
            ?: throw missingViewException(inflate, R.id.uangyangnyata)
        // The root must be a LinearLayout or this cast throws a ClassCastException.
        binding = LoanStatsDialogBinding(
            inflate as LinearLayout, fee, close, dateOfExpiry, header, name, number,
            serviceCharge, shijian, submit, title, uangYangNyata
        )
        contentView = binding.root
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        // With focus and outside touches off, taps outside and the back key do not dismiss the
        // popup.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.take_photo_anim
        // Restores full opacity however the popup closes.
        setOnDismissListener {
            setBackgroundAlpha(1.0f)
        }
        binding.submit.setOnClickListener(ButtonClickListener(0, this))
        binding.close.setOnClickListener(ButtonClickListener(1, this))
    }

    /**
     * Changes the activity window's opacity, where 1.0 is fully opaque, and the dim flag stays set
     * after each call.
     */
    fun setBackgroundAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha //0.0-1.0
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    /**
     * Index 0 is submit and 1 is close. Both only dismiss, which in turn restores the window's
     * opacity.
     */
    class ButtonClickListener(private val index: Int, private val owner: LoanStatsPopup) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.dismiss()
                }
                1 -> {
                    owner.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }
}

// Error raised when a required view is missing from the inflated layout
private fun missingViewException(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
