/*
 * Holds credit screen state shared with its callbacks: CreditFirstCallback fills creditProducts,
 * AppInfoCallback fills confirmBtnText, and ScheduleCallback resets isLoading.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

class CreditViewModel : BaseViewModel() {

    var isLoading: Boolean = false
    val creditProducts = MutableLiveData<List<CreditProduct>>()
    val confirmBtnText = MutableLiveData<String>()
}
