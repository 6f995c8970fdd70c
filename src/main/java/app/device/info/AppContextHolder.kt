package app.device.info

import android.app.Application

/**
 * The application, set first thing in MyApp.onCreate.
 */
object AppContextHolder {
    lateinit var app: Application
}
