/*
 * Runs the password login screen for a phone number passed in the "phone" extra. It builds the
 * agreement line with a clickable, coloured policy phrase. A text watcher enables the submit label
 * once the password reaches six characters. Taps on the eye icon, forgot-password label and submit
 * label all go to PasswordLoginClickListener with branch ids 0, 1 and 2. That listener casts its
 * host back to this activity and works through binding, viewModel, intent and passwordVisible.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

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
import androidx.viewbinding.ViewBinding
import app.flow.PasswordLoginLinkSpan
import app.loan.flow.VerifyViewModel
import app.permission.dialog.BaseViewModelActivity
import app.ui.viewmodel.BaseViewModel
import app.ui.binding.ActivityPasswordLoginBinding
import app.util2.ActivityStack
import com.garroto.cash.rupiah.kilat.R

class PasswordLoginActivity : BaseViewModelActivity<ActivityPasswordLoginBinding, VerifyViewModel>() {

    /**
     * PasswordLoginClickListener reads this flag on each eye-icon tap and then flips it.
     */
    var passwordVisible = false
    /**
     * Rewritten on every keystroke by the watcher in bindViews, so it always matches the current
     * password length.
     */
    var passwordValid = false

    override fun createViewModel(): BaseViewModel {
        // Going through ViewModelProvider scoped to this activity keeps the same VerifyViewModel
        // across configuration changes.
        return ViewModelProvider(this)[VerifyViewModel::class.java]
    }

    override fun createBinding(): ViewBinding {
        return ActivityPasswordLoginBinding.inflate(layoutInflater)
    }

    override fun initViews() {
    }

    override fun initListeners() {
        viewModel.trackEvent("password_login")

        // 从Intent获取手机号并显示
        val phone = intent.getStringExtra("phone")
        // A missing extra gives null, which TextView shows as empty text.
        binding.thirdLabel.text = phone
        
        // 设置协议文本
        val text = "Saya telah membaca dan setuju "
        val spannable = SpannableString("Kebijakan Privasi Dana Contoh")
        val protocolSpan = PasswordLoginLinkSpan(this)
        spannable.setSpan(protocolSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#1677FF")), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The prefix is 30 characters, so once the phrase is appended both spans cover offsets 30
        // to the end. The prefix text stays plain and cannot be clicked.
        val privacyText = SpannableStringBuilder(text)
        privacyText.append(spannable)
        val privacyView = binding.titleText
        // Without LinkMovementMethod, clickable spans in a TextView never get the tap.
        privacyView.movementMethod = LinkMovementMethod.getInstance()
        privacyView.setText(privacyText)
        // A transparent highlight keeps the tapped link from being shaded with the default
        // selection colour.
        privacyView.highlightColor = ContextCompat.getColor(applicationContext, R.color.transparent)
    }

    override fun bindViews() {
        binding.nameInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                // For example, "12345" gives false and leaves the label disabled with the
                // login_submit_bg_no background, while "123456" enables it.
                passwordValid = s.toString().length >= 6
                if (passwordValid) {
                    binding.firstLabel.isEnabled = true
                    binding.firstLabel.setBackgroundResource(R.drawable.login_submit_bg)
                } else {
                    binding.firstLabel.isEnabled = false
                    binding.firstLabel.setBackgroundResource(R.drawable.login_submit_bg_no)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        
        // 密码可见性切换
        binding.iconImage.setOnClickListener(PasswordLoginClickListener(0, this))

        // 忘记密码按钮
        binding.secondLabel.setOnClickListener(PasswordLoginClickListener(1, this))

        // 提交按钮逻辑
        binding.firstLabel.setOnClickListener(PasswordLoginClickListener(2, this))

        // The SMS-code login, for a registered user without the password
        findViewById<View>(R.id.sms_login).setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
    }

    override fun loadData() {
    }
    
    override fun onBackPressed() {
        // Back skips the default single-screen finish and calls ActivityStack.finishAll instead.
        ActivityStack.instance.finishAll()
    }
}
