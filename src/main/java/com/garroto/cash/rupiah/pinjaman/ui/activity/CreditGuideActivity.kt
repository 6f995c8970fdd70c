/*
 * A static guide page whose only action replaces it with ApplyForActivity. finish() keeps the
 * guide out of the back stack, so Back from the application does not return here.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityCreditGuideBinding

/**
 * First-time guide, opened instead of MainActivity while ApplyForData.first is 1. Its button leads
 * on to the application (ApplyForActivity).
 */
class CreditGuideActivity : BaseActivity<ActivityCreditGuideBinding>() {

    override fun createBinding(): ViewBinding {
        return ActivityCreditGuideBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun initData() {
        binding.submit.setOnClickListener(this)
    }

    override fun initListeners() {
        // Only logs the page view, with id 0; no data is loaded.
        ApiClient.logPage(this, "credit_guide", 0, DefaultCallback())
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            startActivity(Intent(this, ApplyForActivity::class.java))
            finish()
        }
    }
}
