package app.loan.cash.core.main.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DialogNameErrorBinding
import com.garroto.cash.rupiah.kilat.R

/**
 * Shown when a contact name is not valid or equals the other contact's name. Pick dismisses and
 * calls pickClickListener; submit puts the typed name into the button's tag, dismisses and calls
 * clickListener.
 */
class NameErrorDialog(val activity: Activity) : Dialog(activity, R.style.dialogTransparent) {

    val binding: DialogNameErrorBinding = DialogNameErrorBinding.inflate(LayoutInflater.from(activity))
    var pickClickListener: View.OnClickListener? = null
    var clickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.pick.setOnClickListener {
            dismiss()
            pickClickListener?.onClick(it)
        }
        binding.submit.setOnClickListener {
            it.tag = binding.name.text.toString().trim()
            dismiss()
            clickListener?.onClick(it)
        }
    }
}
