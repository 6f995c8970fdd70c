/*
 * Adds a view model to BaseActivity. onCreate builds it with createViewModel and sets its activity
 * before super.onCreate, so initView and initData can already use it. initData then runs
 * initObservers and setupListeners through bindViews and loadData.
 */
package app.permission.dialog

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.viewmodel.BaseViewModel

abstract class BaseViewModelActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity<T>() {
    lateinit var viewModel: VM

    /** The view model cast to the type the caller names (ApplyForQueryActivity). */
    @JvmName("getViewModelAs")
    @Suppress("UNCHECKED_CAST")
    fun <V : BaseViewModel> getViewModel(): V = viewModel as V

    abstract fun createViewModel(): BaseViewModel
    open fun bindViews() = initObservers()
    open fun loadData() = setupListeners()
    open fun initObservers() {}
    open fun setupListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = createViewModel().apply {
            activity = this@BaseViewModelActivity
        } as VM
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        bindViews()
        loadData()
    }
}
