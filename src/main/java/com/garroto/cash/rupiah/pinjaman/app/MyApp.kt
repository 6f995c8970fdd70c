/*
 * Sets up process-wide identifiers and analytics when the app process starts. onCreate stores the
 * app in AppContextHolder, makes a new sessionId, and builds AppConfig.token: for example, package
 * "a.b", version "1.0" and code 5 give "googlePlay:a.b(1.0<5>)", which is URL-safe base64 encoded
 * with "=" padding removed. It then loads or creates the persisted deviceId and fills
 * AppConfig.randomBytes. After that it starts Facebook and Adjust, registering receivers off the
 * main thread through prepareAppStart.
 */
package com.garroto.cash.rupiah.pinjaman.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import app.util.AppGlobals
import app.device.info.AppContextHolder
import app.network.api.AppConfig
import app.startup.ReceiverRegistration
import app.util2.PrefsStore
import app.util2.StorageFactory
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.android.installreferrer.api.InstallReferrerClient
import com.garroto.cash.rupiah.kilat.R
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The Adjust resume/pause tracking depends on the callbacks registered at the end of onCreate.
 */
class MyApp : AppGlobals() {
    private var installReferrerClient: InstallReferrerClient? = null
    lateinit var referrerClient: InstallReferrerClient

    companion object {
        private var instance: MyApp? = null
        var referrerCode: String = ""
        /**
         * Nullable because SharedPreferences.getString returns String?. Stays "" until onCreate
         * loads or creates the id.
         */
        var deviceId: String? = ""
        /**
         * A new random value on every process start, so it never matches an earlier launch.
         */
        var sessionId: String = ""
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.app = this
        sessionId = UUID.randomUUID().toString()
        AppConfig.appCode = "R42712013"
        // Client identifier: URL-safe base64 of channel, package name, version name and version code
        AppConfig.token = Base64.encodeToString(
            ("googlePlay:${packageName}(" + "${try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }}<" + "${try {
                val p = packageManager.getPackageInfo(packageName, 0)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
                    p.longVersionCode
                else {
                    @Suppress("DEPRECATION")
                    p.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                0L
            }}>)").toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP,
        ).replace("=", "")

        // The preferences file is named after the app_name string. A missing "deiviceID" key
        // yields "".
        val app = AppContextHolder.app
        val preferences = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)
        MyApp.deviceId = preferences.getString("deiviceID", "")
        // isEmpty is true for both null and "", so either case creates a new id.
        if (TextUtils.isEmpty(MyApp.deviceId)) {
            // The id is made once and persisted, so later launches read it back instead of making
            // a new one.
            MyApp.deviceId = UUID.randomUUID().toString()
            val prefs = app.getSharedPreferences(app.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
            val edit = prefs.edit()
            edit.putString("deiviceID", MyApp.deviceId)
            // commit writes synchronously on the main thread, so the id is on disk before onCreate
            // goes on.
            edit.commit()
        }

        // nextBytes fills the whole array in place, so the array's length sets how many random
        // bytes there are.
        java.security.SecureRandom().nextBytes(AppConfig.randomBytes)

        // sdkInitialize has to come before activateApp, which logs the activation event.
        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this, null)
        FacebookSdk.setIsDebugEnabled(false)

        // Enable app-event logging; debug info logging also turns on debug warnings
        val loggingBehaviors = FacebookSdk.getLoggingBehaviors()
        // Holding the set's lock keeps the contains checks and adds as one step for any other code
        // that locks the same set.
        synchronized(loggingBehaviors) {
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            if (loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)) {
                val debugWarning = LoggingBehavior.GRAPH_API_DEBUG_WARNING
                if (!loggingBehaviors.contains(debugWarning)) {
                    FacebookSdk.addLoggingBehavior(debugWarning)
                }
            }
        }
        // GlobalScope work is not awaited, so receivers may be registered after onCreate returns.
        GlobalScope.launch {
            prepareAppStart()
        }
        // The store is built on first access, which is the next line.
        val storage: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageFactory(this))
        // Clears the overdue-shown flag on each launch, so every new process starts with it false.
        storage.setOverdueShown(false)
        val config: AdjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        // Adjust.onCreate must run before the session parameter below is added.
        Adjust.onCreate(config)

        // Attaches the persisted deviceId to the data Adjust sends for sessions.
        Adjust.addSessionCallbackParameter("deviceUUID", MyApp.deviceId)

        // Covers every activity started after this point.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * Start-up work off the main thread: network-change broadcasts. (The push token and referrer
     * uploads start once a host has answered, in StartLaunchCoroutine.)
     */
    fun prepareAppStart() {
        ReceiverRegistration(this).register()
    }

    /**
     * Only the resume and pause events are forwarded to Adjust; the other callbacks do nothing.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }
        override fun onActivityStarted(activity: Activity) {
        }
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }
        override fun onActivityStopped(activity: Activity) {
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
