/*
 * Reads an order id from the intent, reports the screen through ApiClient, and requests that
 * order's details with a RepaymentOrderCallback bound to this activity. Both buttons open
 * ChooseShopActivity with orderSn, with type 1 for submit and 2 for rolloverSubmit.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.flow.RepaymentOrderCallback
import com.garroto.cash.rupiah.pinjaman.databinding.ActivityChooseRepaymentBinding
import app.network.api.DefaultCallback
import app.network.ApiClient

class ChooseRepaymentActivity : BaseActivity<ActivityChooseRepaymentBinding>() {
    var orderId = ""
    /**
     * Public and forwarded unchanged; if it is never set before a tap, an empty string is passed
     * on.
     */
    var orderSn: String = ""

    override fun createBinding(): ViewBinding {
        return ActivityChooseRepaymentBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun initListeners() {
        // A missing extra becomes an empty string, which is still sent to fetchApplicationDetails.
        orderId = intent.getStringExtra("orderId") ?: ""
        ApiClient.logMembership(this, "choose_repayment", 0, DefaultCallback())
        ApiClient.fetchApplicationDetails(orderId, RepaymentOrderCallback(this))
    }

    override fun initData() {
        binding.submit.setOnClickListener(this)
        binding.rolloverSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The two branches differ only in the type extra that ChooseShopActivity receives.
        if (v == binding.submit) {
            val intent = Intent(this, ChooseShopActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("type", 1)
            startActivity(intent)
        } else if (v == binding.rolloverSubmit) {
            val intent = Intent(this, ChooseShopActivity::class.java)
            intent.putExtra("orderSn", orderSn)
            intent.putExtra("type", 2)
            startActivity(intent)

        }
    }
}
