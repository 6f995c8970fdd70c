/*
 * Toggles an FAQ row. Hidden titleText becomes visible with the openu icon, and visible titleText
 * is hidden with the opend icon; the view's visibility is the only state.
 */
package app.loan.adapter

import android.view.View
import app.ui.binding.LinearBadgeBinding
import com.garroto.cash.rupiah.kilat.R

class FaqToggleListener(val binding: LinearBadgeBinding) : View.OnClickListener {
    override fun onClick(fatherView: View) {
        if(binding.titleText.visibility == View.GONE) {
            binding.titleText.visibility = View.VISIBLE
            binding.iconImage.setImageResource(R.mipmap.openu)
        }else{
            binding.titleText.visibility = View.GONE
            binding.iconImage.setImageResource(R.mipmap.opend)
        }
    }
}
