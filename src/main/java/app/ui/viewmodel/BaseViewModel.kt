/*
 * showToast needs activity set first, which BaseVmFragment does in onCreateView, and otherwise the
 * lateinit access throws.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.permission.dialog.BaseActivity
import app.permission.dialog.ToastCharSequenceRunnable

abstract class BaseViewModel : ViewModel() {

    lateinit var activity: BaseActivity<*>

    fun showToast(text: CharSequence) {
        activity.runOnUiThread(ToastCharSequenceRunnable(activity, text))
    }

}
