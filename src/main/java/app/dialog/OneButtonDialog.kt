/*
 * Dialog with a message and a single button. setMessageAndButton fills both and renders the
 * message as HTML. A button click dismisses the dialog and then calls the listener given to
 * setClickListener. Both setters return the dialog for chaining and work before show, because the
 * views are inflated in init.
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
import app.ui.binding.TwoTextBinding
import com.garroto.cash.rupiah.kilat.R

class OneButtonDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    private val binding : TwoTextBinding
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(onClickListener: View.OnClickListener): OneButtonDialog {
        this.clickListener = onClickListener
        return this
    }

    fun setMessageAndButton(msg: String, ok: String): OneButtonDialog {
        // Html.fromHtml turns tags in msg into styled text, so a literal less-than sign or
        // ampersand must be escaped.
        binding.valueText.text = Html.fromHtml(msg)
        binding.titleText.text = ok
        return this
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_one_button, null, false)
        val tvRight = contentView.findViewById<TextView>(R.id.tv_right)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.tv_right))
        val tvTop = contentView.findViewById<TextView>(R.id.tv_top)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.tv_top))
        binding = TwoTextBinding(
            contentView as LinearLayout,
            tvRight,
            tvTop
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleText.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
    }
}
