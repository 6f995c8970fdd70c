/*
 * Shows the state of LoanViewModel for the first-loan confirmation. The load with product id 0
 * feeds selectedProduct, productList, creditBank and the button text. Each new selectedProduct
 * updates viewModel.productId and calls loadLoanTrial, and the resulting trialResult fills the fee
 * rows. Submit maps the shown product plus the adapter's checked products through toConfirmData
 * and posts them in one request, guarded by the ViewModel's isLoading flag.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.device.info.ImageLoader
import app.loan.adapter.CreditConfirmFirstAdapter
import app.loan.flow.LoanAppInfoCallback
import app.loan.flow.CreditFirstDataCallback
import app.loan.flow.LoanViewModel
import app.loan.flow.LoanScheduleCallback
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseViewModelActivity
import app.ui.binding.ActivityCreditConfirmFirstBinding
import app.ui.viewmodel.BaseViewModel
import app.util.CoroutineUtils

/**
 * First-time loan confirmation (ApplyForData.first == 1): the first product offered
 * (/portka/s1/2/pd) with its fee trial and the payout bank, plus the other products
 * (CreditConfirmFirstAdapter). Submit (/portka/s1/2/sa) goes through LoanScheduleCallback to
 * ScheduleActivity.
 */
class CreditConfirmFirstActivity : BaseViewModelActivity<ActivityCreditConfirmFirstBinding, LoanViewModel>() {

    /**
     * Holds the other products; submit reads its checkedProducts.
     */
    private lateinit var adapter: CreditConfirmFirstAdapter

    override fun createBinding(): ActivityCreditConfirmFirstBinding {
        return ActivityCreditConfirmFirstBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(LoanViewModel::class.java)
    }

    override fun initViews() {
        adapter = CreditConfirmFirstAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun bindViews() {
        binding.submit.setOnClickListener(this)
    }

    override fun loadData() {
        viewModel.creditBank.observe(this) {
            binding.bankName.text = it.designation
            binding.bankAccount.text = it.loanAccount
            binding.bankUser.text = it.fullName
        }
        viewModel.selectedProduct.observe(this) {
            // The trial and the submit are for this product.
            viewModel.productId = it.penomoran
            binding.name.text = it.designation
            binding.money.text = CoroutineUtils.formatMoney(it.defaultLoan.number)
            binding.time.text = it.defaultLoan.shijian.toString()
            ImageLoader.instance?.load(this, it.marking, binding.header)
            // The trial uses the default amount and term, the same values shown in the money and
            // time labels above.
            viewModel.loadLoanTrial(it.defaultLoan.number.toString(), it.defaultLoan.shijian.toString())
        }
        viewModel.trialResult.observe(this) {
            binding.bungaText.text = CoroutineUtils.formatMoney(it.servicecharge)
            binding.adminText.text = CoroutineUtils.formatMoney(it.fee)
            binding.jumlahText.text = CoroutineUtils.formatMoney(it.uangyangnyata)
            binding.totalText.text = CoroutineUtils.formatMoney(it.aggregateamount)
        }
        viewModel.productList.observe(this) {
            // Checks are cleared before the new items are set, so products from an earlier list
            // are never submitted after a reload.
            adapter.checkedProducts.clear()
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.confirmButtonText.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                binding.submit.text = it
            }
        }
    }

    override fun initListeners() {
        ApiClient.logPage(this, "credit_confirm_first", 0, DefaultCallback())
        showLoading()
        // Product id 0 is sent here, not an extra; the product shown is decided by the response.
        ApiClient.postData("/portka/s1/2/pd", listOf("895", 0), CreditFirstDataCallback(viewModel))
        ApiClient.fetchConfig(LoanAppInfoCallback(viewModel))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            // Until the load has set a product, submit does nothing.
            val selected = viewModel.selectedProduct.value ?: return
            // One submit at a time; LoanScheduleCallback clears the flag.
            if (viewModel.isLoading) {
                return
            }
            // The flag is set before the request, so a second tap during the call returns early.
            viewModel.isLoading = true
            showLoading()
            // The shown product first, then the other products still checked.
            val products = listOf(selected) + adapter.checkedProducts
            // The productId passed is the one set by the selectedProduct observer. A product whose
            // money or time still reads "0" is sent with its default loan.
            ApiClient.submitProducts(products.map { it.toConfirmData() }, LoanScheduleCallback(viewModel, viewModel.productId))
        }
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed; the page loads everything it needs itself.
            context.startActivity(Intent(context, CreditConfirmFirstActivity::class.java))
        }
    }
}
