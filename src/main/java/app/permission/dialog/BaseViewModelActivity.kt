package app.permission.dialog

import android.os.Bundle
import app.ui.viewmodel.BaseViewModel

abstract class BaseViewModelActivity<T : t.a0.a, VM : BaseViewModel> : BaseActivity<T>() {
    lateinit var viewModel: VM

    abstract fun createViewModel(): VM
    abstract fun bindViews()
    abstract fun loadData()

    /**
     * viewModel and its activity are set before super.onCreate, because that call runs initData
     * and the callbacks use viewModel.activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = createViewModel().apply {
            activity = this@BaseViewModelActivity
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Views are bound before data loads, so the results have observers to reach.
     */
    override fun initData() {
        bindViews()
        loadData()
    }
}
