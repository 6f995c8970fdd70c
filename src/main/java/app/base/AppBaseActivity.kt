package app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * A BaseActivity that is registered with EventBus while it lives, so its @Subscribe methods
 * receive the posted events. Subclasses must declare at least one @Subscribe method.
 */
abstract class AppBaseActivity : BaseActivity<ViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
