/*
 * Holds the order details that OrderDetailsCallback publishes, taken from the first list entry.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetails
import androidx.lifecycle.MutableLiveData

class OrderDetailsViewModel : BaseViewModel() {

    val orderDetails = MutableLiveData<OrderDetails>()

}
