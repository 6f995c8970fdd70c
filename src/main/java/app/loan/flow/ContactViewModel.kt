/*
 * State for the contact screens, with a helper that ContactInfoCallback uses to turn a stored
 * significance back into its ebook.
 */
package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo
import com.garroto.cash.rupiah.pinjaman.entity.ContactEntity
import androidx.lifecycle.MutableLiveData

class ContactViewModel : BaseViewModel() {

    val countryCode = "966"

    val chooseInfoList = MutableLiveData<List<AuthenticationChooseInfo>>()
    val primaryContact = MutableLiveData<ContactEntity>()
    val secondaryContact = MutableLiveData<ContactEntity>()

    fun findEbookBySignificance(
        optional: List<AuthenticationChooseInfo>,
        gx: String
    ): String {
        // Takes the first choice whose significance equals gx; with no match, first throws
        // NoSuchElementException.
        return optional.first { it.significance == gx }.ebook.toString()
    }

}
