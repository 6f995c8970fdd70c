package app.flow

import android.Manifest
import android.view.Gravity
import android.view.View
import app.dialog.DisclosurePopup
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * First start: shows the data-use disclosure on the main thread. Accepting it asks for the app's
 * permissions; granted or denied, the result continues to openNextPage.
 */
class PermissionDialogCoroutine(private val activity: StartActivity) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            val popup = DisclosurePopup(activity)
            popup.onConfirmListener = View.OnClickListener {
                activity.requestAppPermissions(
                    REQUEST_CODE_PERMISSIONS,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
            popup.showAtLocation(activity.binding.root, Gravity.CENTER, 0, 0)
        }
    }
}

private const val REQUEST_CODE_PERMISSIONS = 1000
