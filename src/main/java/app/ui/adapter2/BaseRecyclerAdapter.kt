package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the hand-built multi-type adapters; subclasses create and bind their own holders.
 */
abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
