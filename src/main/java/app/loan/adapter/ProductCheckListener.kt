package app.loan.adapter

import android.widget.CompoundButton
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

class ProductCheckListener(val selection: CreditConfirmFirstAdapter, val product: CreditProduct) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Products with must equal to 1 are never added to or removed from checkedProducts, and
        // trigger no callback.
        if (product.must != 1) {
            if (isChecked) {
                selection.checkedProducts.add(product)
            } else {
                selection.checkedProducts.remove(product)
            }
            selection.resultCallback?.onResult("")
        }
    }
}
