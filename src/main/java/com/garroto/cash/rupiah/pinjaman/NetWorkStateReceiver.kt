/*
 * On each broadcast, works out whether an active network with a known transport exists and posts
 * the result as a BoolValue to the default EventBus; a null context posts nothing.
 */
package com.garroto.cash.rupiah.pinjaman

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.model.BoolValue
import org.greenrobot.eventbus.EventBus

class NetWorkStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            EventBus.getDefault()
                .post(BoolValue(netWorkState(context)))

        }
    }

    private fun netWorkState(context: Context?): Boolean {
        var netState = 0
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 23
            // On API 23 and up, the active network counts as connected if its capabilities show a
            // Wi-Fi, cellular or Ethernet transport, which alone does not prove the internet is
            // reachable.
            netState = if (connectivityManager != null) {
                val activeNetwork = connectivityManager.activeNetwork
                val net = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (net != null && (net.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            net.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            net.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    1
                } else {
                    0
                }
            } else {
                0
            }
        } else {
            // Older releases count only Wi-Fi or mobile network types, so Ethernet, a missing
            // manager or no active network leaves netState at 0.
            if (connectivityManager != null) {
                val info = connectivityManager.activeNetworkInfo
                if (info != null && (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE)) {
                    netState = 1
                }
            }
        }
        // 1 means connected, so 0 maps to false.
        return netState == 1
    }

}
