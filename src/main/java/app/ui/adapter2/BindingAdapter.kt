package app.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter<T : ViewBinding, E> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<E> = ArrayList()

    var listener: OnItemClickListener? = null

    fun setItems(items: List<E>) {
        // Replaces the contents (callers append pages to items). No change notification is sent here.
        if (items !== this.items) { this.items.clear(); this.items.addAll(items) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = createBinding()
        // Rows inflated without a parent have no layout params: each such row fills the list's width.
        if (binding.root.layoutParams == null) {
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder<T>
        // A new listener is set on every bind, so a recycled holder reports its current position.
        holder.binding?.root?.setOnClickListener(PositionClickListener(this, position))
        // The position must be within the current items, or this throws.
        bindItem(holder.binding, items[position], position)
    }

    abstract fun createBinding(): T

    abstract fun bindItem(binding: T, item: E, position: Int)

}
