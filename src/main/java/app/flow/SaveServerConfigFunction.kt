/*
 * Does the same as SaveConfigNotifyFunction. It writes the current ip and domain to the app-named
 * preferences with two synchronous commits, then sends message 1 to the start activity's handler.
 */
package app.flow

import android.content.Context
import app.device.info.AppContextHolder
import app.network.api.AppConfig
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

class SaveServerConfigFunction(private val activity: StartActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // 保存当前 IP 与域名
        val app = AppContextHolder.app
        val ipEditor = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        ipEditor.putString("Ip", AppConfig.ip)
        ipEditor.commit()
        val domainEditor = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        domainEditor.putString("Domain", AppConfig.domain)
        domainEditor.commit()
        // The what value 1 is the only data sent; the handler must read any config from AppConfig
        // or preferences.
        activity.handler.sendEmptyMessage(1)
    }
}
