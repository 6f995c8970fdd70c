package app.loan.flow

import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo
import com.garroto.cash.rupiah.pinjaman.entity.ContactEntity
import t.q.r_2

class ContactViewModel : BaseViewModel() {

    val countryCode = "966"

    val chooseInfoList = r_2<List<AuthenticationChooseInfo>>()
    val primaryContact = r_2<ContactEntity>()
    val secondaryContact = r_2<ContactEntity>()

    /**
     * Returns the ebook of the first choice whose significance equals gx; first throws
     * NoSuchElementException when none matches.
     */
    fun findEbookBySignificance(
        optional: List<AuthenticationChooseInfo>,
        gx: String
    ): String {
        return optional.first { it.significance == gx }.ebook.toString()
    }

}
