package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetails
import t.q.r_2

class OrderDetailsViewModel : BaseViewModel() {

    /**
     * Set by OrderDetailsCallback to the first entry of the fetched list.
     */
    val orderDetails = r_2<OrderDetails>()

}
