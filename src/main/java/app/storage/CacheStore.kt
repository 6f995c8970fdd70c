package app.storage

import android.content.Context
import app.device.info.AppContextHolder
import com.garroto.cash.rupiah.kilat.R

/**
 * Reads the host values ("Ip", "Domain") that the Save*Function classes of app.flow store in the
 * preferences file named by R.string.app_name.
 */
object CacheStore {
    fun get(key: String, default: String?): String? {
        val app = AppContextHolder.app
        return app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
            .getString(key, default)
    }
}
