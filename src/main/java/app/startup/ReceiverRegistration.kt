/*
 * Registers a NetWorkStateReceiver on the app for the connectivity change action; each register
 * call adds another receiver instance.
 */
package app.startup

import android.content.IntentFilter
import com.garroto.cash.rupiah.pinjaman.NetWorkStateReceiver
import com.garroto.cash.rupiah.pinjaman.app.MyApp

class ReceiverRegistration(private val app: MyApp) {

    fun register() {
        app.registerReceiver(NetWorkStateReceiver(), IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        })
    }
}
