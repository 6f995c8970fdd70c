package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.ui.viewmodel.BaseViewModel

abstract class BaseVmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    protected lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    override fun initData() {
        // Observers are registered before listeners are attached.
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
        // Created before the binding, so initView can already use viewModel.
        viewModel = createViewModel()
        // The host activity must be a BaseActivity, or this cast throws.
        viewModel.activity = requireActivity() as BaseActivity<*>
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
