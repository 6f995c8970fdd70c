/*
 * Posts a fixed toast message to the UI thread, so this can be called from background network
 * callbacks.
 */
package app.flow

import app.permission.dialog.ToastStringRunnable
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

class WrongKeyFunction(private val activity: StartActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread(ToastStringRunnable(activity, "Kunci salah, harap masukkan kembali"))
    }
}
