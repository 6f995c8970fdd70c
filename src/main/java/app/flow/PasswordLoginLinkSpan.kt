package app.flow

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.dialog.AgreementPopup
import com.garroto.cash.rupiah.pinjaman.ui.activity.PasswordLoginActivity

/**
 * Clickable span over the privacy-policy link of PasswordLoginActivity; opens the agreement popup.
 */
class PasswordLoginLinkSpan(private val activity: PasswordLoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        AgreementPopup(activity).showPopup(activity.binding.root)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
