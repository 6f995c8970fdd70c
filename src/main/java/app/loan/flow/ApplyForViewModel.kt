/*
 * Holds the state ApplyForDataCallback writes; firstApplication stays true and productId stays 0
 * until a response arrives.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.ApplyForDefault
import androidx.lifecycle.MutableLiveData

class ApplyForViewModel : BaseViewModel() {

    val defaultData = MutableLiveData<ApplyForDefault>()
    val completionSteps = MutableLiveData<List<Int>>()
    var firstApplication = true
    var productId = 0
}
