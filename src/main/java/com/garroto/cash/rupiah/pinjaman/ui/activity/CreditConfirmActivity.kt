package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.loan.adapter.CreditConfirmAdapter
import app.loan.flow.AppInfoCallback
import app.loan.flow.CreditFirstCallback
import app.loan.flow.CreditViewModel
import app.loan.flow.ScheduleCallback
import app.network.ApiClient
import app.network.LoanConfirmData
import app.network.api.DefaultCallback
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivityCreditConfirmBinding
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.CreditProduct

/**
 * Loan confirmation: the products offered for "productId" (/portka/s1/2/pd), each with its amount
 * and term picker and fee trial (CreditConfirmAdapter). The checked products are submitted
 * (/portka/s1/2/sa) and ScheduleCallback opens ScheduleActivity.
 */
class CreditConfirmActivity : BaseViewModelActivity<ActivityCreditConfirmBinding, CreditViewModel>() {

    private var productId = 0

    private lateinit var adapter: CreditConfirmAdapter

    override fun createBinding(): ActivityCreditConfirmBinding {
        return ActivityCreditConfirmBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(CreditViewModel::class.java)
    }

    override fun initViews() {
        adapter = CreditConfirmAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun bindViews() {
        binding.submit.setOnClickListener(this)
        // Submit is only possible while at least one product is checked.
        adapter.selectionListener = object : CreditConfirmAdapter.SelectionListener {
            override fun onSelected(selected: String) {
                binding.submit.isEnabled = adapter.products.isNotEmpty()
            }
        }
    }

    override fun loadData() {
        viewModel.creditProducts.observe(this) {
            adapter.products.clear()
            adapter.setItems(it ?: ArrayList())
            adapter.notifyDataSetChanged()
        }
        viewModel.confirmBtnText.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                binding.submit.text = it
            }
        }
    }

    override fun initListeners() {
        // A missing extra gives productId 0, which is still sent to the server.
        productId = intent.getIntExtra("productId", 0)
        ApiClient.logPage(this, "credit_confirm", productId, DefaultCallback())
        showLoading()
        ApiClient.postData("/portka/s1/2/pd", listOf("895", productId), CreditFirstCallback(viewModel))
        ApiClient.fetchConfig(AppInfoCallback(viewModel))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            // One submit at a time; ScheduleCallback clears the flag.
            if (viewModel.isLoading) {
                return
            }
            if (adapter.products.isEmpty()) {
                runOnUiThread(ToastStringRunnable(this, "Silakan pilih produk"))
                return
            }
            viewModel.isLoading = true
            showLoading()
            ApiClient.submitProducts(adapter.products.map { it.toConfirmData() }, ScheduleCallback(viewModel, productId))
        }
    }

    companion object {
        fun start(productId: Int, context: Context) {
            context.startActivity(Intent(context, CreditConfirmActivity::class.java).putExtra("productId", productId))
        }
    }
}

/**
 * The amount and term chosen for this product. money and time read "0" until the picker sets
 * them; the product's default loan is sent then.
 */
internal fun CreditProduct.toConfirmData(): LoanConfirmData {
    val amount = if (money == "0") defaultLoan.number.toString() else money
    val cycle = if (time == "0") defaultLoan.shijian.toString() else time
    return LoanConfirmData(penomoran, amount, cycle, "")
}
