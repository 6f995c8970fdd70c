/*
 * Shows the agreement popup, anchored on the set-password screen's root view, when the span's text
 * is tapped.
 */
package app.flow

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.dialog.AgreementPopup
import com.garroto.cash.rupiah.pinjaman.ui.activity.SetPasswordActivity

class AgreementClickSpan(private val activity: SetPasswordActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // 点击后执行的动作
        AgreementPopup(activity).showPopup(activity.binding.root)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so ClickableSpan's default link colour is skipped as well as the
        // underline, and the text keeps its normal paint.
        ds.isUnderlineText = false // 不显示下划线
    }
}
