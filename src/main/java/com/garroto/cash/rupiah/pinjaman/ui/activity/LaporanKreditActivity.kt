package com.garroto.cash.rupiah.pinjaman.ui.activity

import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityLaporanKreditBinding

/**
 * "Credit report" entry of the profile tab: a fixed explanation page.
 */
class LaporanKreditActivity : BaseActivity<ActivityLaporanKreditBinding>() {

    override fun createBinding(): ViewBinding {
        return ActivityLaporanKreditBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }
}
