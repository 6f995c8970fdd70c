package app.loan.adapter

import android.widget.CompoundButton
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

class ProductCheckListener(val selection: CreditConfirmFirstAdapter, val product: CreditProduct) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Products with must equal to 1 are never added to or removed from items2, and trigger no
        // callback.
        if (product.must != 1) {
            if (isChecked) {
                selection.items2.add(product)
            } else {
                selection.items2.remove(product)
            }
            selection.listener3?.onResult("")
        }
    }
}
