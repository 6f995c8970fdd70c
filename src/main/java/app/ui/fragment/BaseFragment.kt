/*
 * Base fragment that builds its view binding in onCreateView and then runs three setup hooks in a
 * fixed order, with a per-fragment two-second click throttle.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.util.Calendar

abstract class BaseFragment<T : ViewBinding> : Fragment(), View.OnClickListener {

    lateinit var binding: T
        private set

    private var lastClickTime: Long = 0

    protected abstract fun createBinding(): ViewBinding

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun initListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // createBinding's result is cast to T without a runtime check on the type argument, so a
        // mismatch shows up only where binding is used.
        binding = createBinding() as T
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set here, so initView, initData and initListener may use it, and they
        // run in this order.
        initView()
        initData()
        initListener()
    }

    open fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Subclass hook, called after the framework's own view teardown.
        onViewDestroyed()
    }

    // Clicks within 2 seconds of the last accepted one are ignored
    override fun onClick(v: View?) {
        // Example: if the last accepted click was at 10,000 ms, a click at 12,000 is dropped
        // (difference 2000) and one at 12,001 is accepted; lastClickTime starts at 0, so the first
        // click passes.
        val curr = Calendar.getInstance().timeInMillis
        if (curr - lastClickTime <= 2000L) {
            return
        }
        lastClickTime = Calendar.getInstance().timeInMillis
    }
}
