/*
 * Full-screen popup that dims the activity while it is open. On submit, it closes and stores
 * isReadAgreement as true in PrefsStore's preferences. showPopup dims the window first, logs an
 * agreement_dialog event, then shows the popup anchored at the bottom centre. The dismiss listener
 * restores full opacity.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.ui.binding.DialogAgreementBinding
import app.util2.PrefsStore

open class AgreementPopup(val activity: Activity) : PopupWindow() {
    var binding: DialogAgreementBinding

    init {
        binding = DialogAgreementBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        setOnDismissListener {
            setWindowAlpha(1f)
        }
        binding.submit.setOnClickListener {
            dismiss()
            // The lazy value is read at once, so each click builds a new PrefsStore.
            val prefs = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(activity) }.value
            prefs.preferences.edit().putBoolean("isReadAgreement", true).apply()
        }
    }

    /**
     * Uses the same alpha logic as AddressPopup, applied to the hosting activity's window.
     */
    fun setWindowAlpha(alpha: Float) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.alpha = alpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    fun showPopup(target: View?) {
        setWindowAlpha(0.4f)
        ApiClient.logMembership(activity, "agreement_dialog", 0, DefaultCallback())
        showAtLocation(target, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
