/*
 * Lets the user enter a password twice and submit it together with the phone number passed through
 * start. Two text watchers keep a length flag per field and call updateLoginButton, which enables
 * login only when both entries have at least 6 characters and match. Each eye icon toggles masking
 * of its own field through togglePasswordVisibility, and a flag records that field's current
 * state. On login the agreement checkbox must be checked; the phone, password and repeated
 * password are then posted as a JSON array with a VerifyCodeRetryCallback. Back press finishes
 * everything ActivityStack holds.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import androidx.viewbinding.ViewBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.flow.AgreementClickSpan
import app.loan.flow.VerifyCodeRetryCallback
import app.loan.flow.VerifyViewModel
import app.network.ApiClient
import app.network.api.HttpServiceImpl
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.ui.binding.ActivitySetPasswordBinding
import app.ui.viewmodel.BaseViewModel
import app.util.JsonUtils
import app.util2.ActivityStack
import com.garroto.cash.rupiah.kilat.R

class SetPasswordActivity : BaseViewModelActivity<ViewBinding, BaseViewModel>() {

    /**
     * Records whether etPaw currently shows plain text (pawVisible2 does the same for etPaw2). It
     * starts false, matching the masked default, and is flipped after each toggle.
     */
    var pawVisible: Boolean = false
    var pawVisible2: Boolean = false
    /**
     * True when the matching field holds at least 6 characters. The watchers set it and
     * updateLoginButton reads it.
     */
    var pawValid: Boolean = false
    var pawValid2: Boolean = false

    override fun createBinding(): ActivitySetPasswordBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        // The VerifyViewModel created here is typed as BaseViewModel. The casts in bindViews and
        // initListeners depend on this factory.
        return ViewModelProvider(this).get(VerifyViewModel::class.java)
    }

    override fun bindViews() {
        requireBinding(this).etPaw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Length is checked on every change: with 5 characters the flag is false, and the
                // 6th character makes it true.
                pawValid = text.length >= 6
                // The button is re-evaluated after either field changes, so editing one field can
                // disable it when the two texts stop matching.
                updateLoginButton(this@SetPasswordActivity)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        requireBinding(this).etPaw2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val text = s.toString()
                pawValid2 = text.length >= 6
                updateLoginButton(this@SetPasswordActivity)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        requireBinding(this).ivPaw.setOnClickListener {
            // The old state is passed in and flipped only afterwards, so the toggle acts on the
            // state from before the click.
            togglePasswordVisibility(
                this,
                pawVisible,
                requireBinding(this).ivPaw,
                requireBinding(this).etPaw
            )
            pawVisible = !pawVisible
        }

        requireBinding(this).ivPaw2.setOnClickListener {
            togglePasswordVisibility(
                this,
                pawVisible2,
                requireBinding(this).ivPaw2,
                requireBinding(this).etPaw2
            )
            pawVisible2 = !pawVisible2
        }

        requireBinding(this).login.setOnClickListener {
            // The checkbox is checked at click time rather than in updateLoginButton. The button
            // can therefore be enabled while the agreement is unaccepted, and tapping it then only
            // shows a toast.
            if (!requireBinding(this@SetPasswordActivity).userAgreementText.isChecked) {
                runOnUiThread(ToastStringRunnable(this, "Silakan setujui Kebijakan Privasi untuk melanjutkan"))
                return@setOnClickListener
            }

            // Required extra. The !! throws if the screen was opened without a phone, as start
            // always supplies.
            val phone = intent.getStringExtra("phone")!!
            val password = requireBinding(this@SetPasswordActivity).etPaw.text.toString()
            val passwordAgain = requireBinding(this@SetPasswordActivity).etPaw2.text.toString()

            val verifyViewModel = viewModel as VerifyViewModel
            // Loading is shown before the request, and the request is sent only when the client
            // has an httpService.
            verifyViewModel.activity.showLoading()
            val client = ApiClient.instance
            val callback = VerifyCodeRetryCallback(verifyViewModel, phone)
            // The array order is phone, password, repeated password.
            val json = JsonUtils.toJson(arrayListOf(phone, password, passwordAgain))
            val httpService = client.httpService
            if (httpService != null) {
                val params = client.toParamMap(json)
                (httpService as HttpServiceImpl).post("/portka/s1/eao", params, callback)
            }
        }
    }

    override fun initViews() = Unit

    override fun loadData() = Unit

    override fun initListeners() {
        // page is required as well; the !! throws when it is absent, and trackEvent receives it on
        // each initListeners call.
        val page: String? = intent.getStringExtra("page")

        (viewModel as VerifyViewModel).trackEvent(page!!)

        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.append("Saya telah membaca dan setuju ")

        // The click span and the color span cover the whole link phrase, which is appended after
        // the plain lead-in text.
        val policyLink = SpannableString("Kebijakan Privasi Pinjaman Kilat")
        policyLink.setSpan(
            AgreementClickSpan(this@SetPasswordActivity),
            0,
            policyLink.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        policyLink.setSpan(
            ForegroundColorSpan(Color.parseColor("#1677FF")),
            0,
            policyLink.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(policyLink)

        // LinkMovementMethod lets the click span receive taps, and the transparent highlight hides
        // the tap background.
        requireBinding(this).agreementText.movementMethod = LinkMovementMethod.getInstance()
        requireBinding(this).agreementText.text = spannableStringBuilder
        requireBinding(this).agreementText.highlightColor =
            ContextCompat.getColor(applicationContext, R.color.transparent)
    }

    companion object {

        private fun requireBinding(activity: SetPasswordActivity): ActivitySetPasswordBinding {
            return activity.binding as ActivitySetPasswordBinding
        }

        private fun togglePasswordVisibility(
            activity: SetPasswordActivity,
            passwordVisible: Boolean,
            icon: ImageView,
            input: EditText
        ) {
            // passwordVisible is the state before the click: a visible field becomes masked, and a
            // masked field becomes plain.
            if (passwordVisible) {
                icon.setImageResource(R.mipmap.ic_paw1)
                input.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                icon.setImageResource(R.mipmap.ic_paw)
                input.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Places the cursor at the end of the text after the transformation change.
            input.setSelection(input.text.toString().length)
        }

        private fun updateLoginButton(activity: SetPasswordActivity) {
            // Login is enabled only when both length flags hold and the texts are equal. For
            // example, "abc123" twice enables it, but "abc123" and "abc124" do not. Each disabled
            // case also swaps in the disabled background.
            if (activity.pawValid && activity.pawValid2) {
                if (requireBinding(activity).etPaw.text.toString() == requireBinding(activity).etPaw2.text.toString()) {
                    requireBinding(activity).login.isEnabled = true
                    requireBinding(activity).login.setBackgroundResource(R.drawable.login_submit_bg)
                } else {
                    requireBinding(activity).login.isEnabled = false
                    requireBinding(activity).login.setBackgroundResource(R.drawable.login_submit_bg_no)
                }
            } else {
                requireBinding(activity).login.isEnabled = false
                requireBinding(activity).login.setBackgroundResource(R.drawable.login_submit_bg_no)
            }
        }

        /**
         * Both extras are later read with !!, so callers must open the screen through this method.
         */
        fun start(context: Context, phone: String, page: String) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("page", page)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back does not return to the previous screen; it finishes everything ActivityStack
        // tracks.
        ActivityStack.getInstance().finishAll()
    }
}
