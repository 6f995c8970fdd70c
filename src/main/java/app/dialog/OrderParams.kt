package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.base.core.util.getPrefsStore
import app.ui.binding.DialogOrderParamsBinding
import com.google.gson.Gson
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
        // The shown order is saved with the others, so Home, Loans and Profile don't open the dialog
        // again for it (they read the list with loadFavorSnList).
        val store = context.getPrefsStore()
        val saved = store.getOrderIds().let { if (it.isEmpty()) emptyList() else Gson().fromJson(it, Array<String>::class.java).toList() }
        if (!saved.contains(bank.favorSn)) store.saveOrderIds(Gson().toJson(saved + bank.favorSn))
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
