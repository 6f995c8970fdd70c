/*
 * When run, shows a CharSequence message as a short toast through the activity's application
 * context, for example via runOnUiThread.
 */
package app.permission.dialog

import android.widget.Toast

/**
 * 说明 : 相当于runOnUi + toast
 */
class ToastCharSequenceRunnable(private val activity: BaseActivity<*>, private val message: CharSequence) :
    Runnable {

    override fun run() {
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
    }
}
