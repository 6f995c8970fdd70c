/*
 * Transparent-styled card dialog whose only action dismisses it. binding is public, so callers can
 * fill the number text before showing it. The number and submit views are looked up at
 * construction, so a missing one throws NullPointerException there.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CardPairBinding
import com.garroto.cash.rupiah.kilat.R

class NoCodeDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    val binding : CardPairBinding

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_no_code, null, false)
        val number = contentView.findViewById<TextView>(R.id.number)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.number))
        val submit = contentView.findViewById<TextView>(R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.submit))
        binding = CardPairBinding(
            contentView as CardView,
            number,
            submit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // No callback is offered; the click only closes the dialog.
        binding.submit.setOnClickListener {
            dismiss()
        }
    }
}
