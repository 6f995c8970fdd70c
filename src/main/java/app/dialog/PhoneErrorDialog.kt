/*
 * Card dialog with one submit view; clicking it dismisses the dialog and then calls clickListener
 * if one is set. The view is looked up at construction and fails with NullPointerException if the
 * layout lacks it; the content is attached in onCreate.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.DialogPhoneErrorBinding
import com.garroto.cash.rupiah.kilat.R

class PhoneErrorDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    var clickListener: View.OnClickListener? = null
    private val binding : DialogPhoneErrorBinding

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_phone_error, null, false)
        val submit = contentView.findViewById<TextView>(R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.submit))
        binding = DialogPhoneErrorBinding(
            contentView as CardView,
            submit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The callback receives the clicked view after the dialog has closed.
        binding.titleText.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
    }
}
