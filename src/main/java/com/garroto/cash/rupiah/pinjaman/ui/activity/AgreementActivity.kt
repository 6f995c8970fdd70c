package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.ui.binding.DialogAgreementBinding

/**
 * "Agreement" entry of the profile tab: the privacy policy AgreementPopup shows (same layout);
 * its button closes the page.
 */
class AgreementActivity : BaseActivity<DialogAgreementBinding>() {

    override fun createBinding(): ViewBinding {
        return DialogAgreementBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun initData() {
        binding.submit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding.submit) {
            finish()
        }
    }
}
