/*
 * Forwards a row tap, with its bound position, to the RecordListAdapter's onItemClickListener at
 * click time; nothing happens if it is null.
 */
package app.loan.adapter

import android.view.View

class ListItemClickListener(private val adapter: RecordListAdapter, private val position: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    adapter.onItemClickListener?.onItemClick(v, position)
  }
}
