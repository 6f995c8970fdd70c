package app.flow

import app.startup.ThirdSdkInitializer
import com.garroto.cash.rupiah.pinjaman.app.MyApp
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

/**
 * Work that needs the API host: once a host answered, the push token and the install referrer are
 * uploaded (/portka/setdeviceinfo).
 */
class StartLaunchCoroutine(private val activity: StartActivity) {
    fun run() {
        ThirdSdkInitializer(activity.application as MyApp, activity.applicationContext).initThirdSdk()
    }
}
