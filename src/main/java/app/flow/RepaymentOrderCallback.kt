package app.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetails
import com.garroto.cash.rupiah.pinjaman.ui.activity.ChooseRepaymentActivity

/**
 * Reads the order details for ChooseRepaymentActivity: the first entry's favorSn becomes the
 * orderSn that both buttons pass on. A null or empty list leaves it as it was.
 */
class RepaymentOrderCallback(private val activity: ChooseRepaymentActivity) : ResponseCallback<List<OrderDetails>?>() {
    override fun onData(data: List<OrderDetails>?, msg: String) {
        data?.firstOrNull()?.let {
            activity.orderSn = it.applicationMessage.favorSn
        }
    }
}
