/*
 * Shows each RecordItem's designation in a single-text row from item_bottom2_list and reports row
 * taps to onItemClickListener through ListItemClickListener. There is only one view type, so
 * onCreateViewHolder ignores viewType and onBindViewHolder fills any holder whose binding is a
 * LinearTextBinding.
 */
package app.loan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.BaseRecyclerAdapter
import app.ui.adapter2.BindingHolder
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.LinearTextBinding
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.RecordItem
import java.util.ArrayList

class RecordListAdapter(val context: Context) : BaseRecyclerAdapter() {
    /**
     * This list is read on every count and bind. Assigning a new list does not notify the
     * RecyclerView by itself.
     */
    var items: List<RecordItem> = ArrayList()

    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_bottom2_list, null, false)
        val titleText = contentView.findViewById<TextView>(R.id.tv_name)
        if (titleText == null) {
            throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.tv_name))
        }
        // The cast requires the layout root to be a LinearLayout.
        val binding = LinearTextBinding(contentView as LinearLayout, titleText)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingHolder<*>).binding
        // A holder whose binding is some other class is skipped instead of throwing.
        if (binding is LinearTextBinding) {
            val item = items[position]
            binding.titleText.text = item.designation
            // The position captured at bind time is passed unchanged to the listener when the row
            // is tapped.
            binding.rootView.setOnClickListener(ListItemClickListener(this, position))
        }
    }
}
