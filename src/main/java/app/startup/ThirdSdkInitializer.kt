/*
 * Starts Firebase, requests the push token and uploads it once the task succeeds. It then runs
 * ReferrerUploader in GlobalScope, so the blocking advertising ID lookup runs on a background
 * dispatcher instead of the calling thread.
 */
package app.startup

import android.content.Context
import app.network.ApiClient
import app.network.api.DefaultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.garroto.cash.rupiah.pinjaman.app.MyApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ThirdSdkInitializer(private val app: MyApp, private val context: Context) {

    fun initThirdSdk() {
        //生成推送token
        FirebaseApp.initializeApp(context)
        // Firebase must already be initialized by the line above before
        // FirebaseMessaging.getInstance is called.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenListener)
        GlobalScope.launch { ReferrerUploader(app, context).upload() }
    }

    private object PushTokenListener : OnCompleteListener<String> {
        /**
         * A failed task drops the token silently; on success it posts [["854", token]].
         */
        override fun onComplete(task: Task<String>) = when {
            task.isSuccessful.not() -> Unit
            else -> ApiClient.setDeviceInfo(listOf(listOf("854", task.result)), DefaultCallback<Any>())
        }
    }

}
