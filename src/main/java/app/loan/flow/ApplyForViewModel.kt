package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.ApplyForDefault
import t.q.r_2

class ApplyForViewModel : BaseViewModel() {

    val defaultData = r_2<ApplyForDefault>()
    val completionSteps = r_2<List<Int>>()
    /**
     * Overwritten by ApplyForDataCallback; true only when the reply's first equals 1.
     */
    var firstApplication = true
    var productId = 0
}
