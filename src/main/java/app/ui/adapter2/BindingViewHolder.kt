package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder that keeps the row binding; the row view is the binding root.
 */
class BindingViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

typealias BindingHolder<T> = BindingViewHolder<T>
