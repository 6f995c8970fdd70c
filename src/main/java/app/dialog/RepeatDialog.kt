/*
 * Dialog offering a repeat application for another account, built from four required views wrapped
 * in a CardQuadBinding. setContent fills the title and footer with the account name highlighted in
 * a fixed colour. It also stores id and repeatId as tags on the two buttons, so a single
 * clickListener can tell which was pressed by reading the view's tag. The showing flag makes
 * repeated show calls do nothing until the dialog is dismissed.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CardQuadBinding
import com.garroto.cash.rupiah.kilat.R

class RepeatDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    val binding: CardQuadBinding

    /**
     * True from show until dismiss. It is only reset by the dismiss listener set in onCreate.
     */
    var showing = false
    var clickListener: View.OnClickListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.diloag_has_repeat, null, false)
        val titleText = root.findViewById<TextView>(R.id.secondary_title)
            ?: throw missingViewException(root, R.id.secondary_title)
        val valueText = root.findViewById<TextView>(R.id.submit)
            ?: throw missingViewException(root, R.id.submit)
        val captionText = root.findViewById<TextView>(R.id.submit_2)
            ?: throw missingViewException(root, R.id.submit_2)
        val footerText = root.findViewById<TextView>(R.id.three_title)
            ?: throw missingViewException(root, R.id.three_title)
        binding = CardQuadBinding(root as CardView, titleText, valueText, captionText, footerText)
    }

    /**
     * Can be called before show because the views exist from init. It returns this for chaining,
     * as in setContent(name, id, repeatId).show().
     */
    fun setContent(name: String, id: String, repeatId: String): RepeatDialog {
        val text = SpannableStringBuilder("Anda memiliki catatan penilaian kredit yang lebih bagus di ")
        val account = SpannableString(name)
        // The span covers the whole name, so appending this string again below carries the same
        // colour into both texts.
        account.setSpan(ForegroundColorSpan(Color.parseColor("#1677FF")), 0, account.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.append(account).append(", Anda bisa mendapatkan:")
        binding.titleText.text = text

        val footer = SpannableStringBuilder("Ajukan ")
        footer.append(account).append(" sekarang?")
        binding.footerText.text = footer

        // Tags let a shared clickListener tell the two buttons apart: valueText carries id, and
        // captionText carries repeatId.
        binding.valueText.tag = id
        binding.captionText.tag = repeatId
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.valueText.setOnClickListener(ButtonClickListener(0, this))
        binding.captionText.setOnClickListener(ButtonClickListener(1, this))
        setOnDismissListener {
            showing = false
        }
    }

    override fun show() {
        if (showing) return
        showing = true
        super.show()
    }

    /**
     * Both indices dismiss and then forward the view, so the listener must tell the buttons apart
     * by the view itself or its tag.
     */
    class ButtonClickListener(private val index: Int, private val owner: RepeatDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    owner.dismiss()
                    owner.clickListener?.onClick(view)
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
