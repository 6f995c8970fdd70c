/*
 * Toggles the row's checkbox on each click, so tapping the attached view acts like tapping the
 * box.
 */
package app.loan.adapter

import android.view.View
import app.ui.binding.ItemCreditConfirmBinding

class CheckToggleListener(private val binding:ItemCreditConfirmBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.checkbox.isChecked=!binding.checkbox.isChecked
    }

}
