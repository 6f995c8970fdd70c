/*
 * Reports the install referrer and the advertising ID to the server through
 * ApiClient.setDeviceInfo. The referrer is sent later, from the connection callback. The
 * advertising ID is read at once inside upload. So the two reports may arrive in either order.
 */
package app.startup

import android.content.Context
import app.network.ApiClient
import app.network.api.DefaultCallback
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.garroto.cash.rupiah.pinjaman.app.MyApp

class ReferrerUploader(private val app: MyApp, private val context: Context) {

    fun upload() {
        // The client is kept on app, and the callback reads it back from there.
        app.referrerClient = InstallReferrerClient.newBuilder(context).build()
        app.referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    // Any other response code sends nothing.
                    InstallReferrerClient.InstallReferrerResponse.OK -> try {
                        val response = app.referrerClient.installReferrer
                        ApiClient.setDeviceInfo(listOf(listOf("855", response.installReferrer)), DefaultCallback<Any>())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
        try {
            // This lookup must not run on the main thread, which is why ThirdSdkInitializer calls
            // upload inside a coroutine.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null id is stored as an empty string and still sent.
            MyApp.referrerCode = info.id ?: ""
            ApiClient.setDeviceInfo(listOf(listOf("813", MyApp.referrerCode)), DefaultCallback<Any>())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
