package com.garroto.cash.rupiah.pinjaman.ui.activity

import androidx.viewbinding.ViewBinding
import app.flow.RepaymentCodeCallback
import app.network.ApiClient
import app.permission.dialog.BaseActivity
import app.ui.binding.BareRootBinding

class RepaymentCodeActivity : BaseActivity<BareRootBinding>() {

    override fun initViews() {
    }

    override fun createBinding(): ViewBinding {
        return BareRootBinding.inflate(layoutInflater)
    }

    override fun initListeners() {

        // A missing string extra becomes "" and a missing type becomes 0, so the request is always
        // sent.
        val orderSn = intent.getStringExtra("orderSn") ?: ""
        val type = intent.getIntExtra("type", 0)
        val bankId = intent.getStringExtra("bankId") ?: ""

        // Arguments go in order orderSn, fixed "3", bankId, type. The type is sent as text, so 2
        // becomes "2".
        ApiClient.instance.request("/portka/payinfo", v.l.c_2.b(orderSn, "3", bankId, type.toString()), RepaymentCodeCallback())
    }

    override fun initData() {
    }
}
