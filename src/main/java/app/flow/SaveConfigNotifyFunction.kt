/*
 * Ignores its argument and saves AppConfig's current ip and domain under the "Ip" and "Domain"
 * keys in the app-named preferences. Then it signals the start activity's handler with message 1.
 */
package app.flow

import android.content.Context
import app.device.info.AppContextHolder
import app.network.api.AppConfig
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

class SaveConfigNotifyFunction(private val activity: StartActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // 保存当前 IP 与域名
        val app = AppContextHolder.app
        val ipEditor = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        ipEditor.putString("Ip", AppConfig.ip)
        ipEditor.commit()
        val domainEditor = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        domainEditor.putString("Domain", AppConfig.domain)
        domainEditor.commit()
        // Both commits have finished before message 1 is queued, so the handler sees the saved
        // values.
        activity.handler.sendEmptyMessage(1)
    }
}
