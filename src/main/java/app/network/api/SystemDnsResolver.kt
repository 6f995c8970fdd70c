/*
 * Resolves hostnames through InetAddress. It turns a NullPointerException from the platform lookup
 * into an UnknownHostException that keeps the original as its cause, so callers deal with one
 * exception type.
 */
package app.network.api

import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class SystemDnsResolver : Dns
{
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        try
        {
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        }
        catch (e: NullPointerException)
        {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of " + hostname)
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
