/*
 * Holds LiveData for an authentication screen. It has fixed string codes for nine items, and for
 * some items it also holds result text, detail info and choice lists, plus a completion count and
 * a submitted flag. No method here reads or writes these fields.
 */
package app.loan.flow

import androidx.lifecycle.MutableLiveData
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationInfo

class AuthenticationViewModel : BaseViewModel() {
    /**
     * The codes run from "886" to "894" in steps of one and are plain vals, so they cannot be
     * changed at runtime.
     */
    val ktpCode = "886"
    val selfieCode = "887"
    val phoneCode = "888"
    val bankCode = "889"
    val emergencyCode = "890"
    val jobCode = "891"
    val incomeCode = "892"
    val addressCode = "893"
    val referenceCode = "894"

    /**
     * Only ktp, selfie, phone and bank have result fields. Only ktp, selfie and phone have info
     * and choice fields.
     */
    val ktpResult = MutableLiveData<String>()
    val selfieResult = MutableLiveData<String>()
    val phoneResult = MutableLiveData<String>()
    val bankResult = MutableLiveData<String>()

    val ktpInfo = MutableLiveData<AuthenticationInfo>()
    val selfieInfo = MutableLiveData<AuthenticationInfo>()
    val phoneInfo = MutableLiveData<AuthenticationInfo>()

    val ktpChoices = MutableLiveData<List<AuthenticationChooseInfo>>()
    val selfieChoices = MutableLiveData<List<AuthenticationChooseInfo>>()
    val phoneChoices = MutableLiveData<List<AuthenticationChooseInfo>>()

    val completionCount = MutableLiveData<Int>()
    val isSubmitted = MutableLiveData<Boolean>()
}
