/*
 * On tap, puts the Product's penomoran in the clicked view's tag, then reports the position to the
 * ProductAdapter's listener, if one is set.
 */
package app.loan.adapter

import android.view.View
import com.garroto.cash.rupiah.pinjaman.entity.Product

class ProductClickListener(val adapter: ProductAdapter, val product: Product, val position: Int) : View.OnClickListener {
    override fun onClick(fatherView: View) {
        fatherView.tag = product.penomoran
        adapter.listener?.onItemClick(fatherView, position)
    }
}
