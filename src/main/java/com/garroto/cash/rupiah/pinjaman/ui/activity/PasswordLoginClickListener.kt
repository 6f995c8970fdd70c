/*
 * Handles the password login screen's clicks in one class, with the constructor id choosing the
 * branch. Id 0 toggles the password field's visibility and flips the host's passwordVisible flag.
 * Id 1 opens VerifyCodeActivity with the phone and the "updata_password_sms" page. Id 2 sends the
 * phone and password to the login endpoint, but only when the agreement box is checked. Any other
 * id does nothing.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.loan.flow.VerifyCodeCallback
import app.network.ApiClient
import app.network.api.RetrofitClient
import app.permission.dialog.ToastStringRunnable
import app.util.CoroutineUtils
import com.garroto.cash.rupiah.kilat.R

/**
 * host is typed Any and cast only inside onClick, so a host that is not a PasswordLoginActivity
 * throws ClassCastException on the first tap.
 */
class PasswordLoginClickListener(id: Int, host: Any) : View.OnClickListener {
    val id: Int = id
    val host: Any = host

    override fun onClick(view: View) {
        val activity: PasswordLoginActivity
        when(id) {
            0 -> {
                activity = host as PasswordLoginActivity
                // 切换密码可见性
                val wasVisible = activity.passwordVisible
                val iconImage = activity.binding.iconImage
                val nameInput = activity.binding.nameInput
                
                if (wasVisible) {
                    // 当前是可见的，切换为隐藏
                    iconImage.setImageResource(R.mipmap.ic_paw1)
                    nameInput.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    // 当前是隐藏的，切换为可见
                    iconImage.setImageResource(R.mipmap.ic_paw)
                    nameInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                
                // 光标移到末尾
                nameInput.setSelection(nameInput.text.toString().length)

                // 更新状态
                activity.passwordVisible = !activity.passwordVisible
            }
            1 -> {
                // 忘记密码按钮点击逻辑
                val loginActivity = host as PasswordLoginActivity
                val phone = loginActivity.intent.getStringExtra("phone")

                // The non-null assertion throws if the activity was started without a "phone"
                // extra.
                VerifyCodeActivity.start(loginActivity, phone!!, page = "updata_password_sms")
            }
            2 -> {
                // 提交按钮点击逻辑
                activity = host as PasswordLoginActivity
                val requireAgree = activity.binding.agreeCheckBox
                // With the box unchecked, only a toast is posted and no request is made.
                if (!requireAgree.isChecked) {
                    // 如果没有勾选协议
                    activity.runOnUiThread(ToastStringRunnable(activity, "Silakan setujui Kebijakan Privasi untuk melanjutkan"))
                } else {
                    val phone = activity.intent.getStringExtra("phone")!!
                    val pwd = activity.binding.nameInput.text.toString()

                    // 请求密码登录接口
                    val viewModel = activity.viewModel
                    viewModel.activity.showLoading()
                    val api = ApiClient.instance
                    val callback = VerifyCodeCallback(viewModel, phone)
                    // The JSON parameters are positional, phone first and password second.
                    val json = CoroutineUtils.paramsToJson(listOf(phone, pwd))
                    val service = api.service
                    // When service is null, the request is skipped entirely.
                    if (service != null) {
                        val params = api.buildParams(json)
                        (service as RetrofitClient).post("/portka/s1/oi", params, callback)
                    }
                }
            }
        }
    }
}
