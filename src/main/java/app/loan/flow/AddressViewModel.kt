/*
 * Holds the lookup keys and LiveData outputs that AddressInfoCallback fills in. ApplyStartCallback
 * and ApplyForStepCallback also receive this view model so they can reach its activity.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.garroto.cash.rupiah.pinjaman.entity.AddressEntity
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationInfo

class AddressViewModel : BaseViewModel() {

    /**
     * Each key is compared with an entry's penomoran in AddressInfoCallback, so changing a key
     * changes which response entry feeds the matching LiveData.
     */
    val keyStepOne = "917"
    val keyStepTwo = "918"
    val keyStepThree = "919"
    val keyStepFour = "920"
    val keyProvince = "921"
    val keyCity = "922"
    val keyCounty = "923"
    val keyVillage = "924"
    val keyStepNine = "925"

    val stepOneInfo = MutableLiveData<AuthenticationInfo>()
    val stepTwoInfo = MutableLiveData<AuthenticationInfo>()
    val stepThreeText = MutableLiveData<String>()
    val stepFourText = MutableLiveData<String>()
    val addressResult = MutableLiveData<AddressEntity>()
    val stepNineText = MutableLiveData<String>()
}
