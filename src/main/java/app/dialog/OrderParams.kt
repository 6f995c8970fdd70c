package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DialogOrderParamsBinding
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.entity.BankItem

/**
 * Bank card dialog: the user types the bank code and the account number of the shown bank. Submit
 * dismisses and calls confirmListener, which reads code and number; cancel dismisses and calls
 * bindCardListener.
 */
class OrderParams(context: Context) : Dialog(context, R.style.dialogTransparent) {

    val binding: DialogOrderParamsBinding = DialogOrderParamsBinding.inflate(LayoutInflater.from(context))
    private var confirmListener: View.OnClickListener? = null
    private var bindCardListener: View.OnClickListener? = null

    val code: String
        get() = binding.code.text.toString().trim()

    val number: String
        get() = binding.number.text.toString().trim()

    fun setBankItem(bank: BankItem) {
        binding.name.text = bank.designation
    }

    fun setConfirmListener(onClickListener: View.OnClickListener) {
        confirmListener = onClickListener
    }

    fun setBindCardListener(onClickListener: View.OnClickListener) {
        bindCardListener = onClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.submit.setOnClickListener {
            dismiss()
            confirmListener?.onClick(it)
        }
        binding.cancel.setOnClickListener {
            dismiss()
            bindCardListener?.onClick(it)
        }
    }
}
