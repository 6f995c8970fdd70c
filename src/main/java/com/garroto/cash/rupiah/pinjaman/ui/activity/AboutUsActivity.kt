/*
 * Fills a static page from local data only: the app label from resources and the installed
 * package's version name, with no requests sent.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import androidx.viewbinding.ViewBinding
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityAboutUsBinding
import com.garroto.cash.rupiah.kilat.R

/**
 * "About us" entry of the profile tab: the app name and version.
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun createBinding(): ViewBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.name.text = getString(R.string.app_name)
        // The version is read from this app's own package info and joined to the "Versi " prefix
        // as it is.
        binding.version.text = "Versi " + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun initData() {
    }
}
