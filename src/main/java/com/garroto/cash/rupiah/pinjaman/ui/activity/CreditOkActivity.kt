package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog.RepeatDialog
import app.loan.adapter.ProductAdapter
import app.loan.flow.CreditOkProductListCallback
import app.loan.flow.ProductSelectCallback
import app.loan.flow.ProductViewModel
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseViewModelActivity
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.ActivityCreditOkBinding
import app.ui.viewmodel.BaseViewModel

/**
 * Shown once the applications are submitted (ScheduleActivity, extra "productId"). Lists the
 * products that can still be applied for; a tapped product is checked again against the list
 * (ProductSelectCallback, RepeatDialog) and then for eligibility.
 */
class CreditOkActivity : BaseViewModelActivity<ActivityCreditOkBinding, ProductViewModel>() {

    private var productId = 0

    private lateinit var adapter: ProductAdapter

    private lateinit var repeatDialog: RepeatDialog

    override fun createBinding(): ActivityCreditOkBinding {
        return ActivityCreditOkBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(ProductViewModel::class.java)
    }

    override fun initViews() {
        adapter = ProductAdapter(this)
        binding.recyclerView.adapter = adapter
        repeatDialog = RepeatDialog(this)
    }

    override fun bindViews() {
        binding.submit.setOnClickListener(this)
        // The row's tag holds the product's penomoran (ProductClickListener).
        adapter.listener = OnItemClickListener { v, _ ->
            val productCode = v.tag as Int
            loadProducts(ProductSelectCallback(viewModel, productCode, repeatDialog))
        }
        // Either button of the dialog carries the product id to check in its tag.
        repeatDialog.clickListener = View.OnClickListener {
            viewModel.checkCreditEligibility(it.tag.toString().toInt())
        }
    }

    override fun loadData() {
        viewModel.productList.observe(this) {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        productId = intent.getIntExtra("productId", 0)
        ApiClient.logPage(this, "credit_ok", productId, DefaultCallback())
        showLoading()
        loadProducts(CreditOkProductListCallback(viewModel))
    }

    /**
     * The product list, first page, as the home screen requests it.
     */
    private fun loadProducts(callback: DefaultCallback<*>) {
        ApiClient.postData(
            "/portka/getTheproduct",
            listOf(listOf("897", "3"), listOf("905", 1), listOf("906", "20")),
            callback
        )
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            MainActivity.start(this)
            finish()
        }
    }
}
