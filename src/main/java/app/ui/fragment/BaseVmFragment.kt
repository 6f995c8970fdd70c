/*
 * Adds a view model to BaseFragment, created and given the host activity in onCreateView before
 * the binding; initData then wires observers before listeners.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.ui.viewmodel.BaseViewModel

abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    lateinit var viewModel: VM

    /**
     * The view model cast to the type the caller names (listeners outside the fragment).
     */
    @JvmName("getViewModelAs")
    @Suppress("UNCHECKED_CAST")
    fun <T> getViewModel(): T = viewModel as T

    protected abstract fun createViewModel(): BaseViewModel

    override fun initData() {
        observeViewModel()
        setupListeners()
    }

    protected abstract fun observeViewModel()

    protected abstract fun setupListeners()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before super.onCreateView, so the view model exists when the setup hooks fire, and
        // the cast to VM is unchecked.
        viewModel = createViewModel() as VM
        // requireActivity throws if the fragment is not attached, and this cast fails unless the
        // host is a BaseActivity.
        viewModel.activity = requireActivity() as BaseActivity<*>
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
