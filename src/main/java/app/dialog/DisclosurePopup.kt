/*
 * Full-window popup that records acceptance of a disclosure. Its content click handler dismisses
 * the popup, stores user_disclosure as true through PrefsStore's preferences and then calls
 * onConfirmListener. All three views are looked up in init, which throws NullPointerException with
 * the resource name if any one is missing.
 */
package app.dialog

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.binding.LinearMessageBinding
import app.util2.PrefsStore
import com.garroto.cash.rupiah.kilat.R

/**
 * Full-screen popup. Tapping the content area or the submit button accepts the disclosure.
 */
class DisclosurePopup(context: Activity) : PopupWindow() {

    private val activity = context
    private val binding : LinearMessageBinding
    var onConfirmListener: View.OnClickListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_disclosure, null, false)
        val content = contentView.findViewById<TextView>(R.id.content)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.content))
        val submit = contentView.findViewById<TextView>(R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.submit))
        val title = contentView.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.title))
        binding = LinearMessageBinding(
            contentView as LinearLayout,
            content,
            submit,
            title
        )

        setContentView(binding.root)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        // Puts the activity window alpha back to 1 whenever the popup closes, whatever closed it.
        setOnDismissListener {
            setWindowAlpha(1f)
        }
        // The content view accepts; the submit view (below) does the same through it.
        content.setOnClickListener {
            dismiss()
            // A new PrefsStore is built on each acceptance; the lazy delegate is read at once.
            val prefs = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PrefsStore(activity) }.value
            // apply updates the in-memory preferences at once but writes to disk asynchronously,
            // so the callback may run before the flag is on disk.
            prefs.preferences.edit().putBoolean("user_disclosure", true).apply()
            onConfirmListener?.onClick(it)
        }
        // Because of performClick, onConfirmListener receives the content view, not the submit
        // view.
        submit.setOnClickListener { content.performClick() }
    }

    private fun setWindowAlpha(alpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = alpha
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }
}
