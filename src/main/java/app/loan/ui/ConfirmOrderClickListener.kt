/*
 * On click, binds a bank card using the selected bank's favorSn and the order's code and number.
 * The reply is handed to a TextResultCallback over the fragment's viewModel.
 */
package app.loan.ui

import android.view.View
import app.dialog.OrderParams
import app.loan.flow.TextResultCallback
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.BerandaFragment

class ConfirmOrderClickListener(private val fragment: BerandaFragment, private val data: OrderParams):
    View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        val channelNo = fragment.bankEntity!!.bank!![fragment.bankIndex].favorSn
        val ifsc = data.code
        val acno = data.number
        ApiClient.fallback.bindBankCard(channelNo, ifsc, acno, TextResultCallback(viewModel))
    }

}
