/*
 * Hosts the bottom-navigation shell. The nav view is bound to the controller of nav_host_fragment,
 * back closes everything through ActivityStack, and integer events received through EventBus
 * switch between the beranda and pinjaman destinations.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import app.base.AppBaseActivity
import app.binding.ActivityMainBinding
import app.model.IntValue
import com.garroto.cash.rupiah.kilat.R
import app.util2.ActivityStack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppBaseActivity() {
    override fun createBinding(): ViewBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Set in initViews; changeFragment navigates through it, so events need initViews to have run
     * first.
     */
    lateinit var navController: NavController

    override fun initData() {
    }

    override fun initViews() {
        // Binding the nav view to the controller makes item taps navigate. A null icon tint leaves
        // the icons in their own drawable colors.
        navController = findNavController(R.id.nav_host_fragment)
        (binding as ActivityMainBinding).navView.setupWithNavController(navController)
        (binding as ActivityMainBinding).navView.itemIconTintList = null
    }

    override fun initListeners() {
    }

    override fun onBackPressed() {
        ActivityStack.getInstance().finishAll()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed here and routed to onBackPressed, so the default key handling
        // never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeFragment(event: IntValue) {
        // Value 0 goes to navigation_beranda and 1 to navigation_pinjaman; any other value is
        // ignored.
        when (event.value) {
            0 -> {
                navController.navigate(R.id.navigation_beranda)
            }
            1 -> {
                navController.navigate(R.id.navigation_pinjaman)
            }
        }
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
