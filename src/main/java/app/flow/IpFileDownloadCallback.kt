/*
 * OkHttp callback that copies a downloaded response body into ip.txt in the activity's cache
 * directory. It passes that file's path to onIpReceived. Copying runs in 2048-byte chunks until
 * read returns -1, and the finally block closes both streams even when copying fails.
 */
package app.flow

import android.util.Log
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity
import okhttp3.Callback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class IpFileDownloadCallback(
    private val activity: StartActivity,
    private val url: String,
    private val onDone: () -> Unit,
    private val onIpReceived: (String) -> Unit
) : Callback {
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        Log.i("TAG==>", "downFile: $url,Failure:${e.message}")
        onDone()
    }

    /**
     * onDone runs on failure, a non-successful code or an exception; after a download only
     * onIpReceived runs.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        Log.i("TAG==>", "downFile: $url,onResponse:code ${response.code}")
        // The body is never read on this path, so it is closed here to release the connection.
        if (!response.isSuccessful) { response.close(); onDone(); return }
        val dataArr = ByteArray(2048)
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            inputStream = response.body?.source()?.inputStream()
            val file = File(activity.cacheDir, "ip.txt")
            // FileOutputStream truncates an existing file, so each download replaces the previous
            // contents.
            if (!file.exists()) file.createNewFile()
            fos = FileOutputStream(file)
            while (true) {
                val count = inputStream?.read(dataArr) ?: 0
                if (count == -1) break
                fos.write(dataArr, 0, count)
            }
            fos.flush()
            // This call sits inside the try, so an exception thrown by onIpReceived also leads to
            // onDone.
            onIpReceived(file.path)
        } catch (e: Exception) {
            e.printStackTrace()
            onDone()
        } finally {
            try { inputStream?.close() } catch (e: IOException) { e.printStackTrace() }
            try { fos?.close() } catch (e: IOException) { e.printStackTrace() }
        }
    }
}
