/*
 * Forwards a row click to the adapter's current listener with the position fixed at bind time, and
 * does nothing if no listener is set.
 */
package app.ui.adapter2

import android.view.View

class PositionClickListener(private val adapter: BindingAdapter<*, *>, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onItemClick(v, position)
    }
}
