/*
 * Waits two seconds on the start screen, then sends two log requests and picks the next screen.
 * When verifyPhone is false, the user goes straight to phone verification. Otherwise fetchCpt's
 * reply chooses between the credit guide, the main screen and verification. Every branch finishes
 * the start activity so it cannot be returned to.
 */
package app.flow

import android.content.Intent
import android.text.TextUtils
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.util2.PrefsStore
import app.util2.StorageFactory
import com.garroto.cash.rupiah.pinjaman.entity.ApplyForData
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditGuideActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.MainActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity
import kotlinx.coroutines.delay

class OpenNextPageCoroutine(private val activity: StartActivity, private val verifyPhone: Boolean) {
    suspend fun run() {
        // delay suspends without blocking the thread, so run must be called from a coroutine.
        delay(2000)
        // A local lazy delegate, created by StorageFactory on its first read in the next line.
        val store: PrefsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StorageFactory(activity))
        // A missing or empty "phone" value is reported as no stored phone.
        ApiClient.logEstablished(activity, !TextUtils.isEmpty(store.prefs.getString("phone", "")), store.isAgreementRead(), DefaultCallback())
        ApiClient.logMembership(activity, "start", 0, DefaultCallback())
        if (verifyPhone) {
            ApiClient.fetchCpt(0, object : ResponseCallback<ApplyForData>() {
                // Network errors and failed codes, see onFailed, both fall back to phone
                // verification.
                override fun onError(e: Throwable) {
                    VerifyPhoneActivity.start(activity)
                    activity.finish()
                }

                override fun onSuccess(data: ApplyForData?, msg: String) {
                    // Only first == 1 opens the credit guide; null data or any other value goes to
                    // the main screen.
                    if (data?.first == 1) {
                        activity.startActivity(Intent(activity, CreditGuideActivity::class.java))
                        activity.finish()
                    } else {
                        MainActivity.start(activity)
                        activity.finish()
                    }
                }

                override fun onFailed(code: Int, msg: String) {
                    VerifyPhoneActivity.start(activity)
                    activity.finish()
                }
            })
        } else {
            VerifyPhoneActivity.start(activity)
            activity.finish()
        }
    }
}
