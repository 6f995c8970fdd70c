package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Base application: keeps the application context and the activity in front.
 */
open class AppGlobals : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        // set by BaseActivity when an activity resumes
        var currentActivity: Activity? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this
    }
}
