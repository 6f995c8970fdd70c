/*
 * Collects a phone number, checks its length, its prefix and the privacy agreement, then asks the
 * server how that number should continue. As the user types, a text watcher limits the input
 * length and switches the login button on or off. The login click strips a leading zero, validates
 * the number and posts it through VerifyPhoneCallback. The view model's verifyResult then routes
 * to password login, to code entry with sendSMS set, or to password setup.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.flow.VerifyPhoneLinkSpan
import app.loan.flow.VerifyViewModel as LoginViewModel
import app.loan.flow.VerifyPhoneCallback
import app.network.ApiClient
import app.network.api.RetrofitClient
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivityVerifyPhoneBinding
import app.util.CoroutineUtils

import com.garroto.cash.rupiah.kilat.R

class VerifyPhoneActivity : BaseViewModelActivity<ActivityVerifyPhoneBinding, LoginViewModel>() {

    override fun createBinding(): ActivityVerifyPhoneBinding {
        return ActivityVerifyPhoneBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun initListeners() {
        // Records the "verify_phone" event and builds the same clickable agreement text as the
        // code screen, with VerifyPhoneLinkSpan handling taps.
        viewModel.trackEvent("verify_phone")

        val spannable = SpannableStringBuilder("Saya telah membaca dan setuju ")
        val link = SpannableString("Kebijakan Privasi Dana Contoh")
        link.setSpan(VerifyPhoneLinkSpan(this), 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        link.setSpan(ForegroundColorSpan(Color.parseColor("#1677FF")), 0, link.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append(link)
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = spannable
        binding.agreementText.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
    }

    override fun initViews() {


    }

    override fun bindViews() {
        binding.phone.addTextChangedListener(object : TextWatcher {
            // temp holds the text passed to beforeTextChanged, and the selection fields hold the
            // cursor range read after each change.
            lateinit var temp: CharSequence
            var selectionStart = 0
            var selectionEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                temp = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                /** 得到光标开始和结束位置 */
                selectionStart = binding.phone.selectionStart
                selectionEnd = binding.phone.selectionEnd
                // A leading "0" selects the 10–13 character limits; otherwise the limits are 9–12.
                // For example, "081234567890" (12 characters) falls within 10–13.
                val max =  if (temp.startsWith("0")){
                    13
                }else{
                    12
                }
                val min =  if (temp.startsWith("0")){
                    10
                }else{
                    9
                }
                // When the text is too long, this deletes from just before the cursor up to
                // selectionEnd, writes the text back and restores the cursor; setText runs this
                // watcher again on the shortened text.
                if (temp.length > max) {
                    s.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionEnd
                    binding.phone.setText(s)
                    /** 设置EditText光标位置 */
                    binding.phone.setSelection(tempSelection)
                }
                // Login is enabled only at or above the minimum length. For example, a 9-character
                // entry stays disabled when it starts with 0 and is enabled when it does not.
                if (temp.length < min) {
                    binding.login.isEnabled = false
                    binding.login.setBackgroundResource(R.drawable.login_submit_bg_no)
                }else{
                    binding.login.isEnabled = true
                    binding.login.setBackgroundResource(R.drawable.login_submit_bg)
                }
            }
        })
        binding.login.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For example, "0812345678" becomes "812345678", which starts with 8 and has 9
                // digits, so it passes; "712345678" fails the prefix check.
                var phone = binding.phone.text.toString()
                // Drop the leading zero of the local number format
                if (phone.startsWith("0")) {
                    phone = phone.replaceFirst("0", "")
                }
                if (!phone.startsWith("8")) {
                    runOnUiThread(ToastStringRunnable(this@VerifyPhoneActivity,"Silakan isi nomor hp yang benar"))
                    return
                } else if (phone.length < 9) {
                    runOnUiThread(ToastStringRunnable(this@VerifyPhoneActivity,"Silakan isi nomor hp yang benar"))
                    return
                }
                // The agreement is checked after the number, so number errors are reported first.
                if (!binding.userAgreementText.isChecked){
                    runOnUiThread(ToastStringRunnable(this@VerifyPhoneActivity,"Silakan setujui Kebijakan Privasi untuk melanjutkan"))
                    return
                }
                // Ask the server how this phone number should continue
                viewModel.activity.showLoading()
                val client = ApiClient.instance
                val callBack = VerifyPhoneCallback(viewModel, phone)
                // Only the stripped number is sent, as the single parameter built by paramsOf, and
                // the post is made only when ApiClient has an httpClient.
                val json = CoroutineUtils.toJson(CoroutineUtils.paramsOf(phone))
                val httpClient = client.httpClient
                if (httpClient != null) {
                    val params = client.buildParams(json)
                    (httpClient as RetrofitClient).post("/portka/s1/ists", params, callBack)
                }
            }
        })
    }

    override fun loadData() {
        // Each handled comeHere value opens one screen with model.phone; other values do nothing.
        viewModel.verifyResult.observe(this) { model ->
            when (model.comeHere) {
                "login" -> {
                    val loginIntent = Intent(this@VerifyPhoneActivity, PasswordLoginActivity::class.java)
                    loginIntent.putExtra("phone", model.phone)
                    startActivity(loginIntent)
                }
                "verifyCode" -> {
                    // Opens code entry with sendSMS = true, so that screen starts its countdown
                    // without requesting a code, and with page "register_sms", which leads there
                    // to "register_password" setup.
                    VerifyCodeActivity.start(this@VerifyPhoneActivity,model.phone,sendSMS = true, page = "register_sms")
                }
                "setPassword" -> {
                    SetPasswordActivity.start(this@VerifyPhoneActivity,model.phone,"register_password")
                }
            }
        }
    }

    companion object {
        /**
         * Opens this screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VerifyPhoneActivity::class.java))
        }
    }
}
