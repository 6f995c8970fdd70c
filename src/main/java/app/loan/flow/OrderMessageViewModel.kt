/*
 * Holds the order message that OrderMessageCallback takes from the first order in the response.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetailsMessage
import androidx.lifecycle.MutableLiveData

class OrderMessageViewModel : BaseViewModel() {

    val applicationMessage = MutableLiveData<OrderDetailsMessage>()

}
