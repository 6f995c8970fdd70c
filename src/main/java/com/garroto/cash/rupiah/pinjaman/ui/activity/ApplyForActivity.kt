/*
 * Drives the overview from ApplyForViewModel. onResume shows the loader and calls fetchCpt, and
 * ApplyForDataCallback fills defaultData and completionSteps. The observers set in loadData show
 * the loan figures and color each step label. The submit click reads the same completionSteps
 * value, so the labels and the routing agree on which steps are done. Step numbers are plain
 * integers; 3 is neither shown nor checked.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.loan.flow.ApplyForDataCallback
import app.loan.flow.ApplyForViewModel
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseViewModelActivity
import app.ui.binding.ActivityApplyForBinding
import app.ui.viewmodel.BaseViewModel
import app.util.CoroutineUtils
import app.util2.DecimalUtils

/**
 * Application overview (transparent status bar, see BaseActivity.isTransparentStatusBar): the
 * default loan and which of the steps 1, 2, 4, 5 are done (/portka/s1/cpt). Apply opens the first
 * step not done, or the confirmation once all are.
 */
class ApplyForActivity : BaseViewModelActivity<ActivityApplyForBinding, ApplyForViewModel>() {

    override fun createBinding(): ActivityApplyForBinding {
        return ActivityApplyForBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(ApplyForViewModel::class.java)
    }

    override fun initViews() {
    }

    override fun bindViews() {
        binding.submit.setOnClickListener(this)
    }

    override fun loadData() {
        viewModel.defaultData.observe(this) {
            if (it != null) {
                binding.money.text = CoroutineUtils.formatMoney(it.number)
                binding.time.text = "${it.shijian} hari"
                binding.fee.text = CoroutineUtils.formatMoney(it.servicecharge)
                // taux is scaled by 100 and its decimal point becomes a comma; for example, a
                // product of 5.0 gives the label "5,0%".
                binding.rate.text = "${DecimalUtils.multiply(it.taux, 100.0).toString().replace(".", ",")}%"
            }
        }
        viewModel.completionSteps.observe(this) {
            // A null list counts as nothing done, so every label gets the not-done color.
            val done = it ?: ArrayList()
            showStep(binding.stepOne, 1 in done)
            showStep(binding.stepTwo, 2 in done)
            showStep(binding.stepFour, 4 in done)
            showStep(binding.stepFive, 5 in done)
        }
    }

    private fun showStep(view: TextView, done: Boolean) {
        // Done steps get #1677FF and open ones #333333; only the text color changes.
        view.setTextColor(if (done) Color.parseColor("#1677FF") else Color.parseColor("#333333"))
    }

    override fun initListeners() {
        ApiClient.logPage(this, "apply_for", 0, DefaultCallback())
    }

    /**
     * Reloaded on every return, since a finished step changes the completion.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        ApiClient.fetchCpt(0, ApplyForDataCallback(viewModel))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            // Nothing to route before the completion has loaded.
            val done = viewModel.completionSteps.value ?: return
            val productId = viewModel.productId
            // The same order as the step callbacks: 1, 2, 4, 5, then the confirmation.
            when {
                1 !in done -> AuthenticationActivity.start(productId, this)
                2 !in done -> InputInfoActivity.start(productId, this)
                4 !in done -> EmergencyContactActivity.start(productId, this)
                5 !in done -> InputBankActivity.launch(productId, this)
                // Once steps 1, 2, 4 and 5 are all done, a first application goes to the
                // single-product confirmation, which takes no productId. Any other goes to the
                // multi-product page for productId.
                viewModel.firstApplication -> CreditConfirmFirstActivity.start(this)
                else -> CreditConfirmActivity.start(productId, this)
            }
        }
    }
}
