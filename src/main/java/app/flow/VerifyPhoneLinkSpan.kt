package app.flow

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.dialog.AgreementPopup
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

/**
 * Clickable span over the privacy-policy link of VerifyPhoneActivity; opens the agreement popup.
 */
class VerifyPhoneLinkSpan(private val activity: VerifyPhoneActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        AgreementPopup(activity).showPopup(activity.binding.root)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
