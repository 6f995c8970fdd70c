/*
 * Two-button confirmation dialog with an HTML message on top, wrapped in a TripleTextBinding. In
 * that binding, titleText holds the left button, valueText the right button and captionText the
 * message. The setters return the dialog for chaining. onCreate wires both buttons so that each
 * dismisses the dialog before calling its own listener, if one is set.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.TripleTextBinding
import com.garroto.cash.rupiah.kilat.R

class TwoButtonDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {
    val binding: TripleTextBinding

    var leftListener: View.OnClickListener? = null
    var rightListener: View.OnClickListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_two_button, null, false)
        val titleText = view.findViewById<TextView>(R.id.tv_left)
            ?: throw missingViewException(view, R.id.tv_left)
        val valueText = view.findViewById<TextView>(R.id.tv_right)
            ?: throw missingViewException(view, R.id.tv_right)
        val captionText = view.findViewById<TextView>(R.id.tv_top)
            ?: throw missingViewException(view, R.id.tv_top)
        binding = TripleTextBinding(view as LinearLayout, titleText, valueText, captionText)
    }

    fun setContent(msg: String, cancel: String, ok: String): TwoButtonDialog {
        // The message is parsed as HTML, so markup such as bold tags is rendered and a literal
        // angle bracket or ampersand must be escaped.
        binding.captionText.text = Html.fromHtml(msg)
        binding.titleText.text = cancel
        binding.valueText.text = ok
        return this@TwoButtonDialog
    }

    /**
     * Stores the listener for the left, cancel button. It takes effect on the next click, even
     * after show.
     */
    fun setLeftListener(onClickListener: View.OnClickListener): TwoButtonDialog {
        leftListener = onClickListener
        return this@TwoButtonDialog
    }

    fun setRightListener(onClickListener: View.OnClickListener): TwoButtonDialog {
        rightListener = onClickListener
        return this@TwoButtonDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Index 0 goes to the right button and index 1 to the left, matching rightListener and
        // leftListener in the listener below.
        binding.valueText.setOnClickListener(ButtonClickListener(0, this@TwoButtonDialog))
        binding.titleText.setOnClickListener(ButtonClickListener(1, this@TwoButtonDialog))
    }

    class ButtonClickListener(private val index: Int, private val owner: TwoButtonDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.dismiss()
                    // The dialog is already dismissed when rightListener runs, and a null listener
                    // just closes it.
                    owner.rightListener?.onClick(view)
                }
                1 -> {
                    owner.dismiss()
                    owner.leftListener?.onClick(view)
                }
                else -> throw NullPointerException()
            }
        }
    }
}

// Error raised when a required view is missing from the inflated layout
private fun missingViewException(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
