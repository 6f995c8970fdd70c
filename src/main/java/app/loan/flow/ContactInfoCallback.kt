/*
 * Turns a contact-info response into the two contact LiveData of ContactViewModel: the choice list
 * is published, then significance is parsed as a JSON list of string lists.
 */
package app.loan.flow

import android.text.TextUtils
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ContactEntity
import com.garroto.cash.rupiah.pinjaman.entity.ContactInfo

class ContactInfoCallback(private val viewModel: ContactViewModel) : ResponseCallback<ContactInfo?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: ContactInfo?, msg: String) {
        data?.also {
            viewModel.chooseInfoList.value = it.optional
            val significance = it.info.significance
            // An empty significance leaves both contacts unchanged.
            if (!TextUtils.isEmpty(significance)) {
                val type = ContactInfoTypeToken().type
                val contactList = com.google.gson.Gson().fromJson<List<List<String>>>(significance, type)
                // Only a list of exactly two entries is used. Each inner list needs at least three
                // strings, and [1] must match a significance in optional and parse as an Int for
                // gxtag; otherwise the lookup or parse throws.
                if (contactList.size == 2) {
                    val contact1 = contactList[0]
                    val e1 = ContactEntity(
                        contact1[0],
                        viewModel.findEbookBySignificance(it.optional!!, contact1[1]),
                        contact1[2]
                    )
                    e1.gxtag = contact1[1].toInt()
                    viewModel.primaryContact.value = e1
                    val contact2 = contactList[1]
                    val e2 = ContactEntity(
                        contact2[0],
                        viewModel.findEbookBySignificance(it.optional!!, contact2[1]),
                        contact2[2]
                    )
                    e2.gxtag = contact2[1].toInt()
                    viewModel.secondaryContact.value = e2
                }
            }
        }
    }
}
