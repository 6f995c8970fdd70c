/*
 * Shows the personal screen, where tapping the title text opens a LogoutDialog. Confirming sends a
 * consumerOperation request with the value "910" and finishes every activity in ActivityStack. It
 * then starts VerifyPhoneActivity.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import app.dialog.LogoutDialog
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityPersonBinding
import app.util2.ActivityStack

class PersonActivity : BaseActivity<ActivityPersonBinding>() {

    override fun createBinding(): ViewBinding = ActivityPersonBinding.inflate(layoutInflater)

    override fun initViews() {

    }

    override fun initData() {
        // The activity itself is the click listener, so taps reach the onClick override below.
        binding.titleText.setOnClickListener(this)
    }

    override fun initListeners() {

    }

    override fun onClick(v: View) {
        // The base handling runs first; the title check then adds the logout dialog.
        super.onClick(v)

        if(v == binding.titleText) {
            var dialog = LogoutDialog(this)
            val listener: View.OnClickListener = (object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // The request is only started here, and its result is not waited on before the
                    // stack is cleared.
                    ApiClient.instance.request("/portka/consumerOperation", listOf(listOf("910")), DefaultCallback<Any>())
                    ActivityStack.instance.finishAll()
                    // Uses this@PersonActivity because a bare this would be the anonymous
                    // listener, not a Context.
                    VerifyPhoneActivity.start(this@PersonActivity)
                }
            })
            dialog.clickListener = listener
            dialog.show()
        }
    }
}
