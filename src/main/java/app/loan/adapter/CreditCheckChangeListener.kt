/*
 * Keeps the owning adapter's products collection in step with one product's checkbox, adding it
 * when checked and removing it when unchecked.
 */
package app.loan.adapter

import android.widget.CompoundButton
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

class CreditCheckChangeListener(private val owner: CreditConfirmAdapter,private val product: CreditProduct) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked){
            owner.products.add(product)
        }else{
            owner.products.remove(product)
        }
        // Fires after both checking and unchecking, always with an empty string, and is skipped
        // when no listener is set.
        owner.selectionListener?.onSelected("")

    }

}
