/*
 * Puts entity.penomoran in the tapped view's tag before calling the adapter's listener, so the
 * receiver can read the chosen id from the view.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.ProvinceEntity

class ProvinceTagClickListener(private val adapter: ProvinceListAdapter, private val entity: ProvinceEntity, private val position: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    v.tag = entity.penomoran
    adapter.listener?.onItemClick(v, position)
  }
}
