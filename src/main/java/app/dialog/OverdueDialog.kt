/*
 * Card dialog whose button dismisses it and then notifies clickListener. show consults PrefsStore
 * first, so a stored flag decides whether the dialog appears at all. Views are looked up at
 * construction and attached in onCreate.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CardSummaryBinding
import app.util2.PrefsStore
import com.garroto.cash.rupiah.kilat.R

class OverdueDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    var clickListener: View.OnClickListener? = null
    val binding : CardSummaryBinding

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_overdue, null, false)
        val number = contentView.findViewById<TextView>(R.id.number)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.number))
        val submit = contentView.findViewById<TextView>(R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.submit))
        binding = CardSummaryBinding(
            contentView as CardView,
            number,
            submit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.valueText.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
    }

    /**
     * Returns without showing when isShowedOverdue is already true. Otherwise it marks the dialog
     * as shown through setOverdueShown before super.show runs, so the mark is written before the
     * window appears.
     */
    override fun show() {
        val prefs = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(context) }.value
        if (prefs.preferences.getBoolean("isShowedOverdue", false)) {
            return
        }
        prefs.setOverdueShown(true)
        super.show()
    }
}
