/*
 * Shows an SMS code entry screen for a phone number passed in through intent extras, and runs a
 * 60-second resend countdown. On setup it records the page event, requests a code unless the
 * sendSMS flag is set, and starts the countdown in both cases. The login button stays disabled
 * until at least six characters are typed. Pressing it with the agreement box checked posts the
 * phone, code and type to the server through PhoneVerifyCallback. The view model's phoneResult
 * then picks the next step: password setup, closing the screen when editing, or a completion check
 * for the product.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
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

import app.flow.VerifyCodeLinkSpan
import app.loan.flow.CompletionCheckCallback
import app.loan.flow.VerifyViewModel as LoginViewModel
import app.loan.flow.PhoneVerifyCallback
import app.network.ApiClient
import app.network.api.RetrofitClient
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivityVerifyCodeBinding
import app.util.CoroutineUtils

import com.garroto.cash.rupiah.kilat.R

class VerifyCodeActivity : BaseViewModelActivity<ActivityVerifyCodeBinding, LoginViewModel>() {

    override fun createBinding(): ActivityVerifyCodeBinding {
        return ActivityVerifyCodeBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Assigned in initViews and used by initListeners, onClick and onDestroy, so initViews has to
     * run before any of them touches it.
     */
    lateinit var timer: CountDownTimer

    override fun onDestroy() {
        super.onDestroy()
        // The countdown ends with the screen, so it neither holds it nor updates its views.
        timer.cancel()
    }

    override fun initListeners() {
        val sendSMS = intent.getBooleanExtra("sendSMS", false)
        val phone = intent.getStringExtra("phone")
        val page = intent.getStringExtra("page")
        binding.tvPhone.text = phone

        // A missing "page" extra throws here; start always supplies one, defaulting to "send_sms".
        viewModel.trackEvent(page!!)
        // When sendSMS is true no request is made here and only the countdown starts; otherwise a
        // code is requested for the phone extra, which must then be non-null.
        if (sendSMS) {
            timer.start()
        } else {
            viewModel.requestVerifyCode(phone!!)
            timer.start()
        }

        // Builds the agreement sentence from plain lead-in text followed by a blue clickable span
        // handled by VerifyCodeLinkSpan.
        val spannable = SpannableStringBuilder("Saya telah membaca dan setuju ")
        val link = SpannableString("Kebijakan Privasi Dana Contoh")
        link.setSpan(VerifyCodeLinkSpan(this), 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        link.setSpan(ForegroundColorSpan(Color.parseColor("#1677FF")), 0, link.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.append(link)
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // colour hides the press highlight.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = spannable
        binding.agreementText.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
    }

    override fun initViews() {
        // Counts down 60 seconds in one-second ticks and keeps the resend button disabled the
        // whole time. For example, 8,400 ms remaining gives 8 and shows "  8S" with two leading
        // spaces, while 42,000 ms shows "42S". onFinish re-enables the button with "Kirim Kode".
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.getCode.isEnabled = false
                val time = millisUntilFinished / 1000
                binding.getCode.text = if (time < 10) {
                    "  ${time}S"
                } else {
                    "${time}S"
                }
                binding.getCode.setBackgroundResource(R.drawable.code_bg)
            }

            override fun onFinish() {
                binding.getCode.isEnabled = true
                binding.getCode.text = "Kirim Kode"
                binding.getCode.setBackgroundResource(R.drawable.login_submit_bg)
            }
        }

        binding.code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enables login once the code reaches six characters; null text counts as length
                // 0, so clearing the field disables login again.
                if ((s?.length ?: 0) >= 6) {
                    binding.login.isEnabled = true
                    binding.login.setBackgroundResource(R.drawable.login_submit_bg)
                } else {
                    binding.login.isEnabled = false
                    binding.login.setBackgroundResource(R.drawable.login_submit_bg_no)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Both buttons go to this activity's onClick, which tells them apart by comparing views.
        binding.getCode.setOnClickListener(this)
        binding.login.setOnClickListener(this)
    }

    override fun loadData() {
        // isEdit and productId are read once here and captured by the observer below.
        val isEdit = intent.getBooleanExtra("isEdit", false)
        val productId = intent.getIntExtra("productId", 0)
        // Null results are ignored, and comeHere values other than the two handled here do
        // nothing.
        viewModel.phoneResult.observe(this) { model ->
            if (model != null) {
                when (model.comeHere) {
                    "setPassword" -> {
                        val page = intent.getStringExtra("page")
                        // The "updata_password_sms" page leads to "updata_password" mode; any
                        // other page, including "register_sms" and the default "send_sms", leads
                        // to "register_password".
                        SetPasswordActivity.start(
                            this@VerifyCodeActivity,
                            model.phone,
                            if (page == "updata_password_sms") {
                                "updata_password"
                            } else {
                                "register_password"
                            }
                        )
                    }
                    "application" -> {
                        // When editing, the screen just closes; otherwise a completion check is
                        // fetched for productId and CompletionCheckCallback handles the reply.
                        if (isEdit) {
                            finish()
                        } else {
                            ApiClient.instance.fetchCpt(productId, CompletionCheckCallback(viewModel, productId))
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // The agreement is checked first, so an unchecked box shows a toast and nothing is sent.
        if (v == binding.login) {
            if (!binding.userAgreementText.isChecked){
                runOnUiThread(ToastStringRunnable(this,"Silakan setujui Kebijakan Privasi untuk melanjutkan"))
                return
            }
            // The phone and type extras are required; start always supplies both, with type
            // defaulting to "1".
            val phone = intent.getStringExtra("phone")!!
            val type = intent.getStringExtra("type")!!
            val code = binding.code.text
            // Submit the entered SMS code for verification
            viewModel.activity.showLoading()
            val client = ApiClient.instance
            val callBack = PhoneVerifyCallback(viewModel, phone)
            // The request body is a JSON list in the order phone, entered code, type, and the post
            // is only made when ApiClient has an httpClient.
            val json = CoroutineUtils.toJson(listOf(phone, code.toString(), type))
            val httpClient = client.httpClient
            if (httpClient != null) {
                val params = client.buildParams(json)
                (httpClient as RetrofitClient).post("/portka/s1/heo", params, callBack)
            }
        } else if (v == binding.getCode) {
            // Validates the number before resending. For example, "081234567" becomes "81234567",
            // which starts with 8 but has only 8 digits and is rejected, while "0812345678"
            // becomes "812345678" and passes.
            var phone = intent.getStringExtra("phone")!!
            // Drop the leading zero of the local number format
            if (phone.startsWith("0")) {
                phone = phone.replaceFirst("0", "")
            }
            if (!phone.startsWith("8")) {
                runOnUiThread(ToastStringRunnable(this,"Silakan isi nomor hp yang benar"))
                return
            } else if (phone.length < 9) {
                runOnUiThread(ToastStringRunnable(this,"Silakan isi nomor hp yang benar"))
                return
            }
            // Restarting the timer disables the resend button for another 60 seconds.
            viewModel.requestVerifyCode(phone)
            timer.start()
        }
    }

    override fun bindViews() {


    }

    companion object {
        /**
         * Packs the arguments into the extras this screen reads; with the defaults a new SMS is
         * requested on setup and the page is reported as "send_sms".
         */
        fun start(context: Context, phone: String, type: String = "1", sendSMS: Boolean = false, productId: Int = 0, isEdit: Boolean = false,page: String = "send_sms") {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("type", type)
            intent.putExtra("sendSMS", sendSMS)
            intent.putExtra("productId", productId)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("page", page)
            context.startActivity(intent)
        }
    }
}
