package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.OrderDetailsMessage
import t.q.r_2

class OrderMessageViewModel : BaseViewModel() {

    /**
     * Set by OrderMessageCallback from the first order's applicationMessage.
     */
    val applicationMessage = r_2<OrderDetailsMessage>()

}
