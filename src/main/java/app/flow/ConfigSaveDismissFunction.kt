/*
 * Runs once a ping succeeds for an entered IP. It ignores its string argument and stores the
 * current AppConfig ip and domain in the preferences file named after the app. Then it closes the
 * IP dialog and restarts the start activity's flow.
 */
package app.flow

import android.content.Context
import app.device.info.AppContextHolder
import app.dialog.IpInputDialog
import app.network.api.AppConfig
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

class ConfigSaveDismissFunction(private val activity: StartActivity, private val dialog: IpInputDialog) : (String) ->
Unit {
    override fun invoke(it: String) {
        // 保存当前 IP 与域名
        val app = AppContextHolder.app
        // commit() writes synchronously, so both keys are saved before the dialog closes and
        // startupFlow runs.
        val ipEditor = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        ipEditor.putString("Ip", AppConfig.ip)
        ipEditor.commit()
        val domainEditor = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
        domainEditor.putString("Domain", AppConfig.domain)
        domainEditor.commit()
        dialog.dismiss()
        activity.startupFlow()
    }
}
