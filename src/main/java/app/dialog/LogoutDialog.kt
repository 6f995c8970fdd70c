/*
 * Logout confirmation dialog on a transparent style whose cancel and submit views are wrapped in a
 * CardTextBinding at construction. Listeners are attached in onCreate, which runs on first show,
 * and only submit forwards its click to clickListener, after dismissing.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CardTextBinding
import com.garroto.cash.rupiah.kilat.R

class LogoutDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    val binding: CardTextBinding

    /**
     * Called only for submit. It may stay null, in which case submit just dismisses.
     */
    var clickListener: View.OnClickListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null, false)
        val titleText = root.findViewById<TextView>(R.id.cancel)
            ?: throw missingViewException(root, R.id.cancel)
        val valueText = root.findViewById<TextView>(R.id.submit)
            ?: throw missingViewException(root, R.id.submit)
        // The root must be a CardView. Cancel is held as titleText and submit as valueText.
        binding = CardTextBinding(root as CardView, titleText, valueText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleText.setOnClickListener(ButtonClickListener(0, this))
        binding.valueText.setOnClickListener(ButtonClickListener(1, this))
    }

    /**
     * Index 0 is cancel and only dismisses. Index 1 is submit and dismisses before calling
     * clickListener with the clicked view.
     */
    class ButtonClickListener(private val index: Int, private val owner: LogoutDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.dismiss()
                }
                1 -> {
                    owner.dismiss()
                    owner.clickListener?.onClick(view)
                }
                else -> throw NullPointerException()
            }
        }
    }
}

// Error raised when a required view is missing from the inflated layout
private fun missingViewException(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
