/*
 * Shows the details of one order chosen by the "orderId" intent extra. initListeners logs an
 * "apply_for_query" event, shows loading and starts the order-detail query, handing the view model
 * to OrderMessageCallback. loadData observes that same view model's applicationMessage and, on
 * each non-null value, fills in the product image, name, amount, date, time and number, then tints
 * step views according to the order state.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseViewModelActivity
import app.ui.viewmodel.BaseViewModel
import app.util.CoroutineUtils
import app.ui.binding.ActivityApplyForQueryBinding
import app.network.ApiClient
import app.device.info.ImageLoader
import app.network.api.DefaultCallback
import app.loan.flow.OrderMessageViewModel as ApplyForQueryViewModel
import app.loan.flow.OrderMessageCallback

class ApplyForQueryActivity : BaseViewModelActivity<ViewBinding, BaseViewModel>() {
    /**
     * Filled in initListeners; a missing extra becomes "", and that empty id is still sent to the
     * query.
     */
    private var orderId: String = ""
    override fun createBinding(): ViewBinding {
        return ActivityApplyForQueryBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun createViewModel(): BaseViewModel {
        // The property type is only BaseViewModel, so the later
        // getViewModel<ApplyForQueryViewModel>() calls expect the instance created here to be of
        // that class.
        return ViewModelProvider(this)[ApplyForQueryViewModel::class.java]
    }

    override fun bindViews() {
    }

    override fun initListeners() {
        ApiClient.fallback.logMembership(getViewModel<ApplyForQueryViewModel>().activity, "apply_for_query", 0, DefaultCallback())
        orderId = intent.getStringExtra("orderId") ?: ""
        // Request the order details while the loading state is shown
        val queryViewModel = getViewModel<ApplyForQueryViewModel>()
        queryViewModel.activity.showLoading()
        // The callback gets the view model, and loadData's observer reads applicationMessage from
        // that same instance.
        ApiClient.fallback.queryOrderDetails(orderId, OrderMessageCallback(queryViewModel))
    }

    /**
     * 绑定页面数据
     */
    override fun loadData() {
        getViewModel<ApplyForQueryViewModel>().applicationMessage.observe(this) {
            // A null value is ignored, and the views keep what they last showed.
            val orderDetailsMessage = it ?: return@observe
            // The cast is needed because createBinding is declared to return the generic
            // ViewBinding.
            val binding = binding as ActivityApplyForQueryBinding
            val product = orderDetailsMessage.produce
            ImageLoader.instance?.load(this, product.marking, binding.header)
            binding.name.text = product.designation
            binding.money.text = orderDetailsMessage.amount.toString()
            binding.date.text = CoroutineUtils.formatDate(orderDetailsMessage.dateOfSubmission)
            binding.time.text = orderDetailsMessage.shijian.toString()
            binding.number.text = orderDetailsMessage.favorSn
            val tint = ColorStateList.valueOf(Color.parseColor("#1677FF"))
            // For state 6, only oneView, textView7 and textView4 are tinted; for 10, twoView,
            // textView8 and textView3 are tinted as well; any other state, such as 4, leaves the
            // layout's own colors.
            when (orderDetailsMessage.stateOfAffairs) {
                3, 6, 7, 8, 9 -> {
                    binding.oneView.backgroundTintList = tint
                    binding.textView7.backgroundTintList = tint
                    binding.textView4.setTextColor(tint)
                }

                10, 11 -> {
                    binding.oneView.backgroundTintList = tint
                    binding.textView7.backgroundTintList = tint
                    binding.textView4.setTextColor(tint)
                    binding.twoView.backgroundTintList = tint
                    binding.textView8.backgroundTintList = tint
                    binding.textView3.setTextColor(tint)
                }
            }
        }
    }
}
