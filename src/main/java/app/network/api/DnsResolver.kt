/*
 * Sends AppConfig.host to the address in AppConfig.ip, and resolves every other hostname through
 * OkHttp's system resolver.
 */
package app.network.api

import android.util.Log
import java.net.InetAddress
import okhttp3.Dns

class DnsResolver : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        Log.i("TAG", "lookup HttpUrl.url: ${AppConfig.host}")
        Log.i("TAG", "lookup ip: ${AppConfig.ip}")
        return if (hostname == AppConfig.host) {
            InetAddress.getAllByName(AppConfig.ip).toList()
        }else{
            Dns.SYSTEM.lookup(hostname)
        }
    }
}
