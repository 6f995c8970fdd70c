package app.loan.client.android.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DialogProductRepeatBinding
import com.garroto.cash.rupiah.kilat.R

/**
 * Offers a repeat loan of the top product; the caller fills header, money and name. Submit
 * dismisses and then calls clickListener.
 */
class ProductRepeatDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    val binding: DialogProductRepeatBinding = DialogProductRepeatBinding.inflate(LayoutInflater.from(context))
    var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.submit.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
    }
}
