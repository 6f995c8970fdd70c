package app.flow

import android.Manifest
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.network.ApiClient
import app.network.api.DefaultCallback
import com.garroto.cash.rupiah.pinjaman.ui.activity.EmergencyContactActivity
import com.google.gson.Gson

/**
 * Run on a worker thread when the emergency contacts are submitted: loads the device's contact
 * list (name and number) and uploads it as device info (/portka/setdeviceinfo, key "856").
 * Without the READ_CONTACTS grant it does nothing.
 */
class EmergencyContactLoadLambda(private val activity: EmergencyContactActivity) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val contacts = ArrayList<List<String>>()
        activity.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts.add(listOf(cursor.getString(0) ?: "", cursor.getString(1) ?: ""))
            }
        }
        ApiClient.setDeviceInfo(listOf(listOf("856", Gson().toJson(contacts))), DefaultCallback())
    }
}
