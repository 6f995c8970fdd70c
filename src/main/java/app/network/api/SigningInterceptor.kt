/*
 * Adds a signed Cookie header to each request. Every call gathers extraParams, a timestamp, a
 * fresh 32-character random string, the session and device ids and AppConfig.collection. The ids
 * are created when empty, and a new device id is also saved to shared preferences. It then signs
 * these values and, for non-multipart bodies, adds the iv. The request proceeds with a 60-second
 * connect timeout.
 */
package app.network.api

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.device.info.AppContextHolder
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.app.MyApp
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit

class SigningInterceptor : Interceptor {
    /**
     * Copied into the cookies first, so the fixed keys set afterwards override any entry with the
     * same name.
     */
    var extraParams = HashMap<String, String>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.i("intercept==>", "intercept: ${extraParams.isEmpty()}")
        val cookies = HashMap<String, String>()
        cookies.putAll(extraParams)
        cookies["schedule"] = System.currentTimeMillis().toString()
        val random = SecureRandom()
        val alphabet =
            "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789"
        val builder = StringBuffer()
        // Each of the 32 characters is drawn uniformly from the 62 letters and digits.
        for (i in 0 until 32) {
            val index = random.nextInt(alphabet.length)
            val singleChar = alphabet[index]
            builder.append(singleChar)
        }
        val seashore = builder.toString()
        cookies["seashore"] = seashore
        if (TextUtils.isEmpty(MyApp.sessionId)) {
            MyApp.sessionId = UUID.randomUUID().toString()
        }
        cookies["caucus"] = MyApp.sessionId!!
        if (TextUtils.isEmpty(MyApp.deviceId)) {
            MyApp.deviceId =
                UUID.randomUUID().toString()
            val prefs = AppContextHolder.app.getSharedPreferences(AppContextHolder.app.resources.getString(R.string.app_name),0)
            val edit = prefs.edit()
            edit.putString("deiviceID",MyApp.deviceId)
            edit.commit()
        }
        Log.i("game==>", "  MyApp.game id: ${MyApp.deviceId!!}")
        Log.i("caucus==>", cookies["caucus"]!!)
        cookies["game"] = MyApp.deviceId!!
        cookies["collection"] = AppConfig.collection
        // The signature covers these six values only; extraParams and the iv are not part of it.
        val signedValues: Array<String> =
            arrayOf(
                cookies["caucus"]?:"",
                cookies["schedule"]?:"",
                cookies["collection"]?:"",
                cookies["game"]?:"",
                cookies["seashore"]?:"",
                AppConfig.suffix
            )
        val queryList = signedValues.toMutableList()
        // Sorting makes the signature independent of field order: the values are sorted lexically
        // and joined with no separator, so ["b","a"] hashes as "ab".
        queryList.sort()
        val queryString = queryList.reduce { acc, s -> "$acc$s" }
        var digest: ByteArray? = null
        try {
            val instance = MessageDigest.getInstance("SHA-1")
            instance.update(queryString.toByteArray())
            digest = instance.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        var signature = ""
        // Each digest byte becomes two lowercase hex digits, zero-padded, giving a 40-character
        // signature; for example, byte 0x0A gives "0a".
        for (i in digest!!.indices) {
            val hex = Integer.toHexString(digest[i].toInt() and 0xFF)
            signature = if (hex.length == 1) {
                signature + "0" + hex
            } else {
                signature + hex
            }
        }
        cookies["write"] = signature
        if (request.body !is MultipartBody) {
            val b64 = Base64.encodeToString(AppConfig.ivBytes,Base64.NO_WRAP)
            // URL-safe Base64 without padding: '+' becomes '-', '/' becomes '_', and '=' is
            // removed.
            cookies["iv"] =b64.replace("+","-")
                .replace("/","_").replace("=","")
        }
        try {
            val requestBuilder = request.newBuilder()
            // Pairs are written as key=value and separated by ';', in HashMap iteration order, so
            // the pair order is not fixed.
            val headers = cookies.map {
                "${it.key}=${it.value}"
            }.reduce { acc, s -> "$acc;$s" }
            requestBuilder.addHeader("Cookie", headers)
            val timedChain = chain.withConnectTimeout(60, TimeUnit.SECONDS)
            return timedChain.proceed(requestBuilder.build())
        }catch (e: Exception)
        {
            // A failed call (timeout, dropped connection) is the caller's failure, not resent.
            if (e is IOException) throw e
        }
        // Reached only when building or sending failed with a non-IO exception; the original
        // request then goes out without the cookie.
        return chain.proceed(request)
    }
}
