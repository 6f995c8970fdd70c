/*
 * Loads and shows a repayment code for an order. Extras give the order number, type and bank id,
 * which are posted to "/portka/payinfo" while a loading indicator shows. Replies go to
 * RepaymentCodeCallback, which holds this activity. showCode fills the name, account, formatted
 * amount, expiry date and guide text from a RepaymentCode.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import androidx.viewbinding.ViewBinding
import app.flow.RepaymentCodeCallback
import app.network.ApiClient
import app.permission.dialog.BaseActivity
import app.util.CoroutineUtils
import app.ui.binding.ActivityRepaymentCodeBinding
import com.garroto.cash.rupiah.pinjaman.entity.RepaymentCode

class RepaymentCodeActivity : BaseActivity<ActivityRepaymentCodeBinding>() {

    override fun initViews() {
    }

    override fun createBinding(): ViewBinding {
        return ActivityRepaymentCodeBinding.inflate(layoutInflater)
    }

    override fun initListeners() {

        // Missing extras fall back to an empty string for orderSn and bankId and to 0 for type.
        val orderSn = intent.getStringExtra("orderSn") ?: ""
        val type = intent.getIntExtra("type", 0)
        val bankId = intent.getStringExtra("bankId") ?: ""

        showLoading()
        // Parameters are positional: orderSn, the constant "3", bankId, then type as text, for
        // example type 2 is sent as "2".
        ApiClient.instance.request("/portka/payinfo", listOf(orderSn, "3", bankId, type.toString()), RepaymentCodeCallback(this))
    }

    override fun initData() {
    }

    /**
     * Shows the payment code. expireTime is read as seconds since the epoch; a list guide is shown
     * one step per line.
     */
    fun showCode(code: RepaymentCode) {
        binding.repayName.text = code.repayName
        binding.loanAccount.text = code.loanAccount
        binding.number.text = CoroutineUtils.formatAmount(code.number)
        // For example, 1700000000 seconds becomes 1700000000000 milliseconds. The Long literal
        // makes the product a Long.
        binding.expireTime.text = CoroutineUtils.formatDate(code.expireTime * 1000L)
        val guide = code.repayGuide
        // A list guide such as ["a", "b"] becomes "a\nb". Any other value is shown through its
        // toString.
        binding.repayGuide.text = if (guide is List<*>) guide.joinToString("\n") else guide.toString()
    }
}
