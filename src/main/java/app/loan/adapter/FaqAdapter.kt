/*
 * Inflates item_faq by hand into a LinearBadgeBinding and binds each Faq so its title shows and
 * its content starts hidden. createBinding looks up each required child in turn and fails naming
 * the first one missing. A FaqToggleListener on the row root shows or hides the content and swaps
 * the arrow icon.
 */
package app.loan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.adapter2.BindingAdapter
import app.ui.binding.LinearBadgeBinding
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.Faq

class FaqAdapter(val context: Context) : BindingAdapter<ViewBinding, Any>() {
    override fun createBinding(): ViewBinding {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_faq, null, false)
        // 逐个查找子视图，缺失时报告对应的ID
        var missingId = R.id.content
        val content: TextView? = view.findViewById(R.id.content)
        if (content != null) {
            missingId = R.id.img
            val img: ImageView? = view.findViewById(R.id.img)
            if (img != null) {
                missingId = R.id.title
                val title: TextView? = view.findViewById(R.id.title)
                if (title != null) {
                    // The root view must be a LinearLayout; otherwise the cast fails.
                    return LinearBadgeBinding(view as LinearLayout, content, img, title)
                }
            }
        }
        // missingId is the first lookup that failed; for example, if img is absent it is R.id.img,
        // and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindItem(binding: ViewBinding, itemData: Any, position: Int) {
        binding as LinearBadgeBinding
        itemData as Faq
        binding.iconImage.setImageResource(R.mipmap.opend)
        // Each bind collapses the row, so a recycled row that had been expanded comes back hidden
        // with the opend icon.
        binding.titleText.visibility = View.GONE
        binding.rootView.setOnClickListener(FaqToggleListener(binding))
        binding.badgeText.text = itemData.title
        // The FAQ content goes into titleText, the view hidden above and toggled by
        // FaqToggleListener.
        binding.titleText.text = itemData.content
    }
}
