/*
 * Flips the checkbox in the given binding each time the view it is attached to is clicked.
 */
package app.loan.adapter

import android.view.View
import app.ui.binding.ItemCreditConfirmFirstBinding

class CheckboxToggleListener(val binding: ItemCreditConfirmFirstBinding) : View.OnClickListener {
    override fun onClick(fatherView: View) {
        binding.checkbox.isChecked = !binding.checkbox.isChecked
    }
}
