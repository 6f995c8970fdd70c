package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetails

class OrderDetailsCallback(private val viewModel: OrderDetailsViewModel) : ResponseCallback<List<OrderDetails>?>() {
    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    /**
     * Only the first entry of the list is published; a null or empty list publishes nothing.
     */
    override fun onData(data: List<OrderDetails>?, msg: String) {
        data?.firstOrNull()?.let {
            viewModel.orderDetails.value = it
        }
    }
}
