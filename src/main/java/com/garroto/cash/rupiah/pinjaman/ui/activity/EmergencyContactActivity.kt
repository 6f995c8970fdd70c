/*
 * Collects two emergency contacts for a loan product and submits them to the server. Each contact
 * gets a relationship from a popup, then a phone entry from the system contact picker. On start
 * the screen logs the page and asks the server for existing contacts. The view model's three
 * LiveData streams fill the relationship choices and prefill both slots. The isOne flag is shared
 * state: it is set by the two choose buttons and read by the popup callback, the picker result and
 * addContact to decide which slot to fill.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.util2.ItemCallback
import app.network.api.DefaultCallback
import app.network.ApiClient
import app.dialog.RelationshipChoosePopup
import app.loan.cash.core.main.ui.dialog.NameErrorDialog
import app.dialog.NameTitleUpdater
import app.dialog.PhoneErrorDialog
import app.flow.EmergencyContactLoadLambda
import app.loan.flow.ContactInfoCallback
import app.loan.flow.ContactViewModel
import app.loan.flow.ProductSubmitCallback
import app.shared.kit.data.request.util.toRequestList
import com.google.gson.Gson
import com.garroto.cash.rupiah.kilat.databinding.ActivityEmergencyContactBinding
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationChooseInfo
import com.garroto.cash.rupiah.pinjaman.entity.ContactEntity
import java.util.regex.Pattern
import kotlin.concurrent.thread
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted

class EmergencyContactActivity : BaseViewModelActivity<ActivityEmergencyContactBinding, ContactViewModel>(),
    ItemCallback<AuthenticationChooseInfo?> {
    /**
     * Request code that ties the picker launched in onAction to the branch in onActivityResult.
     */
    private val PICK_CONTACT_REQUEST = 11011

    private var productId = 0

    private lateinit var contactDialog: RelationshipChoosePopup

    private lateinit var nameErrorDialog: NameErrorDialog

    private lateinit var phoneErrorDialog: PhoneErrorDialog

    /**
     * True while the first slot is being filled, false for the second. It is set in onClick before
     * the permission request and read by every later step of the pick flow.
     */
    private var isOne = true

    override fun createBinding(): ActivityEmergencyContactBinding {
        return ActivityEmergencyContactBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        contactDialog = RelationshipChoosePopup(this)

        phoneErrorDialog = PhoneErrorDialog(this)
        nameErrorDialog = NameErrorDialog(this)

        // Relationship keys live in the tags, so these empty strings make an unchosen relationship
        // read as "" at submit rather than the text "null".
        binding.oneGx.tag = ""
        binding.twoGx.tag = ""
    }

    override fun initData() {
        super.initData()

        productId = intent.getIntExtra("productId", 0)

        // The loading indicator is shown before the server call, and ContactInfoCallback reports
        // its result into the view model that loadData observes.
        ApiClient.instance.logPage(viewModel.activity, "emergency_contact", productId, DefaultCallback())

        viewModel.activity.showLoading()
        ApiClient.instance.post(
            "/portka/extracontact",
            listOf("895", productId),
            ContactInfoCallback(viewModel)
        )
    }

    override fun bindViews() {
        binding.chooseOne.setOnClickListener(this)
        binding.chooseTwo.setOnClickListener(this)
        binding.submit.setOnClickListener(this)

        // This activity is the popup's ItemCallback, so a chosen relationship arrives in onAction.
        contactDialog.callback = this

        // From the phone error dialog, the user restarts the pick flow at the relationship popup
        // for the same slot.
        phoneErrorDialog.clickListener = View.OnClickListener {

            contactDialog.showAt(binding.root)
        }
    }

    override fun createViewModel(): ContactViewModel {
        return ViewModelProvider(this).get(ContactViewModel::class.java)
    }

    /**
     * Copies a server-provided contact into one slot: index 0 fills slot one and index 1 fills
     * slot two. Any other index throws.
     */
    private class ContactObserver constructor(
        private val index: Int,
        private val activity: EmergencyContactActivity
    ) : Observer<Any?> {

        override fun onChanged(value: Any?) {
            when (index) {

                DEFAULT_INDEX -> {
                    val contact = value as ContactEntity
                    activity.binding.contentOne.visibility = View.VISIBLE
                    activity.binding.oneGx.text = contact.gx
                    activity.binding.oneGx.tag = contact.gxtag
                    activity.binding.oneName.text = contact.name
                    activity.binding.onePhone.text = contact.number
                }

                1 -> {
                    val contact = value as ContactEntity
                    activity.binding.contentTwo.visibility = View.VISIBLE
                    activity.binding.twoGx.text = contact.gx
                    activity.binding.twoGx.tag = contact.gxtag
                    activity.binding.twoName.text = contact.name
                    activity.binding.twoPhone.text = contact.number
                }


                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    override fun loadData() {

        viewModel.chooseInfoList.observe(this) {

            // An empty choice list leaves whatever choices the popup already holds.
            if (it.size > 0) {
                contactDialog.setChoices(it)
            }
        }

        // Both slots can be prefilled from the server before the user picks anything.
        viewModel.primaryContact.observe(this, ContactObserver(DEFAULT_INDEX, this))
        viewModel.secondaryContact.observe(this, ContactObserver(1, this))
    }

    override fun onAction(v: View, data: AuthenticationChooseInfo?) {
        // A null choice does nothing. Otherwise the relationship is written to the active slot
        // before the contact picker opens.
        data?.let { info ->

            GlobalScope.launch {

                runOnUiThread {
                    val gxView = if (isOne) binding.oneGx else binding.twoGx
                    gxView.text = info.name
                    gxView.tag = info.key

                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                        PICK_CONTACT_REQUEST
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker leaves the slot's new relationship in place but keeps its earlier
        // name and phone.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == PICK_CONTACT_REQUEST && data != null) {
            val contactPicked = data.data ?: return
            val contactCursor = contentResolver.query(contactPicked, arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
            if (contactCursor != null && contactCursor.moveToFirst()) {
                val name =
                    contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                val cNumber =
                    contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                // Spaces are removed before the prefix check, but brackets and dashes are removed
                // only after it. For example, "+62 812-3456-789" becomes "+62812-3456-789", then
                // "812-3456-789", then "8123456789".
                var phone = Pattern.compile("\\s").matcher(cNumber).replaceAll("")
                // Drop the country prefix or the leading zero so the number starts with the operator digit
                phone =
                    phone.substring(if (phone.startsWith("0062")) 4 else if (phone.startsWith("062") || phone.startsWith(
                            "+62"
                        )
                    ) 3 else if (phone.startsWith("0")) 1 else 0, phone.length)

                phone = phone.replace("(", "")
                phone = phone.replace(")", "")
                phone = phone.replace("-", "")

                val contentOneNumber = binding.onePhone.text.toString()
                val contentTwoNumber = binding.twoPhone.text.toString()
                // Rejects a number equal to the one already held by the other slot: for slot two
                // it compares with slot one, and for slot one with slot two. An empty other slot
                // never matches.
                if (!isOne && ((!contentOneNumber.isNullOrEmpty() && contentOneNumber == phone)) || (isOne && (!contentTwoNumber.isNullOrEmpty() && contentTwoNumber == phone))) {
                    runOnUiThread {
                        ToastStringRunnable(
                            this,
                            "Nomor kontak darurat tidak boleh sama"
                        ).run()
                    }
                    contactCursor.close()
                    return
                }

                // Accepts 9 to 12 digits starting with 8. The 10-digit example above passes, while
                // "12345" shows the phone error dialog.
                if (phone.length in 9..12 && phone.startsWith("8")) {
                    addContact(name, phone)
                } else {
                    phoneErrorDialog.show()
                }
            }
            // Also runs when the cursor is empty. The duplicate branch has already closed it and
            // returned.
            contactCursor?.close()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.chooseOne -> {
                isOne = true
                // Both buttons share request code 1001. Once the permission is granted,
                // showContactDialog runs through its matching annotation.
                requestAppPermissions(1001, Manifest.permission.READ_CONTACTS)
            }

            binding.chooseTwo -> {
                isOne = false
                requestAppPermissions(1001, Manifest.permission.READ_CONTACTS)
            }

            binding.submit -> {

                val oneGxTag = binding.oneGx.tag.toString()
                val twoGxTag = binding.twoGx.tag.toString()

                // A true result from either check stops the submit, so both relationships must be
                // chosen.
                if (validateNotEmpty(oneGxTag, "Silakan pilih hubungan kontak") || validateNotEmpty(twoGxTag, "Silakan pilih hubungan kontak"))
                    return

                val oneName = binding.oneName.text.toString()
                val twoName = binding.twoName.text.toString()

                if (oneName.isNullOrEmpty() || twoName.isNullOrEmpty()) {

                    runOnUiThread {
                        ToastStringRunnable(
                            this,
                            "Harap isi 2 kontak darurat yang berbeda"
                        ).run()
                    }

                    return
                }

                // Identical display names are rejected even when the phone numbers differ.
                if (oneName.equals(twoName)) {

                    runOnUiThread {
                        ToastStringRunnable(
                            this,
                            "Harap masukkan kontak yang berbeda"
                        ).run()
                    }

                    return
                }

                val onePhone = binding.onePhone.text.toString()
                val twoPhone = binding.twoPhone.text.toString()

                thread(block = EmergencyContactLoadLambda(this))

                viewModel.activity.showLoading()

                // Each contact is sent as name, relationship key and phone, in that order, and
                // both are serialized to one JSON array next to the country code.
                val oneContact = listOf(oneName, oneGxTag, onePhone)
                val twoContact = listOf(twoName, twoGxTag, twoPhone)

                val extraContactList = listOf(
                    viewModel.countryCode,
                    Gson().toJson(listOf(oneContact, twoContact))
                ).toRequestList()

                ApiClient.instance.post(
                    "/portka/extracontact",
                    listOf("896", productId, extraContactList),
                    ProductSubmitCallback(viewModel, productId)
                )
            }
        }
    }

    @AfterPermissionGranted(1001)
    fun showContactDialog() {
        contactDialog.showAt(binding.root)
    }

    fun addContact(name: String, phone: String) {
        // matches() needs the whole name to be 3 to 50 letters, digits or whitespace, so a name
        // with punctuation or accents opens the name error dialog.
        val specialCharacterPattern = Pattern.compile("[a-zA-Z0-9\\s]{3,50}")
        val matcher = specialCharacterPattern.matcher(name)

        // The name already in the other slot, so the same person cannot fill both slots.
        val contentName = if (isOne) binding.twoName.text.toString() else binding.oneName.text.toString()

        if (!matcher.matches() || name == contentName) {

            nameErrorDialog.activity.runOnUiThread(NameTitleUpdater(nameErrorDialog, contentName))

            nameErrorDialog.pickClickListener = View.OnClickListener {

                contactDialog.showAt(binding.root)
            }

            nameErrorDialog.clickListener = View.OnClickListener {

                // Retries with the clicked view's tag as the new name and the same phone. The
                // retry goes through these checks again until they pass.
                addContact(it.tag.toString(), phone)
            }

            nameErrorDialog.show()

        } else {
            // The button label changes to "choose again" once a slot holds a contact.
            if (isOne) {
                binding.chooseOne.text = "Pilih Ulang"
                binding.contentOne.visibility = View.VISIBLE
                binding.oneName.text = name
                binding.onePhone.text = phone
            } else {
                binding.chooseTwo.text = "Pilih Ulang"
                binding.contentTwo.visibility = View.VISIBLE
                binding.twoName.text = name
                binding.twoPhone.text = phone
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * The product id passed here is read back in initData. A missing extra reads as 0.
         */
        fun start(productId: Int, context: Context) {
            context.startActivity(Intent(context, EmergencyContactActivity::class.java).putExtra("productId", productId))
        }
    }
}
