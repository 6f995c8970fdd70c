package app.flow

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.dialog.AgreementPopup
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyCodeActivity

/**
 * Clickable span over the privacy-policy link of VerifyCodeActivity; opens the agreement popup.
 */
class VerifyCodeLinkSpan(private val activity: VerifyCodeActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        AgreementPopup(activity).showPopup(activity.binding.root)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
