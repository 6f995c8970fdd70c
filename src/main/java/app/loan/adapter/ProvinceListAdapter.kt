/*
 * Binds each ProvinceEntity to one text row from item_choose_address. A tap on the text, not on
 * the whole row, passes the entity's penomoran and the row position to the adapter's listener
 * through ProvinceTagClickListener.
 */
package app.loan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.adapter2.BindingAdapter
import app.ui.binding.LinearLabelBinding
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.ProvinceEntity

class ProvinceListAdapter(val context: Context) : BindingAdapter<LinearLabelBinding, ProvinceEntity>() {

  override fun createBinding(): LinearLabelBinding {
    val contentView = LayoutInflater.from(context).inflate(R.layout.item_choose_address, null, false)
    val titleText = contentView.findViewById<TextView>(R.id.name)
    if (titleText == null) {
      throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.name))
    }
    // The layout root must be a LinearLayout, and the name view is the only required view.
    return LinearLabelBinding(contentView as LinearLayout, titleText)
  }

  override fun bindItem(binding: LinearLabelBinding, item: ProvinceEntity, position: Int) {
    val entity = item
    binding.titleText.text = entity.designation
    // A new listener is created on each bind, so a reused row always reports the entity it
    // currently shows.
    binding.titleText.setOnClickListener(ProvinceTagClickListener(this, entity, position))
  }
}
