/*
 * Keeps the bank form's fixed field codes and its LiveData holders, which stay empty until a value
 * is set.
 */
package app.loan.flow

import androidx.lifecycle.MutableLiveData
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.BankChooseInfo

class InputBankViewModel : BaseViewModel() {
    /**
     * Matched against the penomoran of the returned fields in BankInfoCallback.
     */
    val bankInfoCode = "968"
    /**
     * The codes are strings, so matching must compare text such as "969", not numbers.
     */
    val bankChooseCode = "969"
    val bankCityCode = "970"
    val ownerCode = "891"
    val selectedBankName = MutableLiveData<String>()
    val bankList = MutableLiveData<List<BankChooseInfo>>()
    val bankCity = MutableLiveData<String>()
    val bankBranch = MutableLiveData<String>()
    val bankAccount = MutableLiveData<String>()
}
