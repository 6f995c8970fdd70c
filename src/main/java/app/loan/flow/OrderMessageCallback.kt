/*
 * Publishes the applicationMessage of the first order. An empty or null list, or a null message,
 * leaves the LiveData unchanged.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetails

class OrderMessageCallback(private val viewModel: OrderMessageViewModel) : ResponseCallback<List<OrderDetails>?>() {
    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: List<OrderDetails>?, msg: String) {
        data?.firstOrNull()?.let {
            it.applicationMessage?.let { message ->
                viewModel.applicationMessage.value = message
            }
        }
    }
}
