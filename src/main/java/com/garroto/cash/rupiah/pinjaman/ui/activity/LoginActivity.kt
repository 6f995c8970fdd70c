/*
 * Runs the phone-number login screen: the user enters a number, asks for a verification code, and
 * then submits the number and the code. Text watchers cap the number's length, show the code
 * button once enough digits are typed, and enable login once the code and number fields are
 * filled. One 60-second CountDownTimer is built in initViews and cancelled in onDestroy; it locks
 * the code button after a code request or a no-code request. Each click path strips one leading 0
 * and checks that the rest starts with 8 and has at least 9 characters before it calls the view
 * model or ApiClient.fallback.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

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
import androidx.viewbinding.ViewBinding
import app.network.api.DefaultCallback
import app.binding.ActivityLoginBinding
import app.loan.flow.LoginCallback
import app.loan.flow.VerifyViewModel as LoginViewModel
import app.network.ApiClient
import app.dialog.NoCodeDialog
import app.flow.LoginLinkSpan
import com.garroto.cash.rupiah.kilat.R
import app.permission.dialog.BaseViewModelActivity
import app.permission.dialog.ToastStringRunnable
import app.util2.ActivityStack
import app.ui.viewmodel.BaseViewModel

class LoginActivity : BaseViewModelActivity<ViewBinding, BaseViewModel>() {

    /**
     * The returned VerifyViewModel is what every later `viewModel as LoginViewModel` cast relies
     * on; returning a different BaseViewModel would make those casts throw ClassCastException.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * Every `binding as ActivityLoginBinding` cast in this class holds only because this returns
     * that binding type.
     */
    override fun createBinding(): ViewBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
    }

    override fun initListeners() {
        // Builds the agreement sentence from a plain prefix and the policy title; both spans cover
        // the whole title, from 0 to its length.
        val stringBuilder = SpannableStringBuilder("Saya telah membaca dan setuju ")

        val appPrivacySpan = SpannableString("Kebijakan Privasi Pinjaman Kilat")
        appPrivacySpan.setSpan(
            LoginLinkSpan(this),
            0,
            appPrivacySpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        appPrivacySpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#1677FF")),
            0,
            appPrivacySpan.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // After appending, LinkMovementMethod lets the text view pass taps to any clickable span
        // in it, and the transparent highlight stops a colored box from being drawn on press.
        stringBuilder.append(appPrivacySpan)

        (binding as ActivityLoginBinding).userAgreementText.movementMethod = LinkMovementMethod.getInstance()
        (binding as ActivityLoginBinding).userAgreementText.text = stringBuilder
        (binding as ActivityLoginBinding).userAgreementText.highlightColor =
            ContextCompat.getColor(applicationContext, R.color.transparent)
        (viewModel as LoginViewModel).trackEvent("login")
    }

    override fun initViews() {
        // Counts down 60 seconds in 1-second ticks; the get-code and no-code clicks start it.
        timer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                (binding as ActivityLoginBinding).getCode.isEnabled = false
                // Whole seconds are truncated: 9,400 ms gives 9, shown as "  9S" with two padding
                // spaces, while 45,000 ms gives "45S".
                val second = millisUntilFinished / 1000
                (binding as ActivityLoginBinding).getCode.text = if (second < 10) {
                    "  $second" + 'S'
                } else {
                    "$second" + 'S'
                }
                (binding as ActivityLoginBinding).getCode.setBackgroundResource(R.drawable.code_bg)
            }

            // Brings back the code area that the no-code click hid, and turns the button back into
            // an enabled "Kirim Kode" send button.
            override fun onFinish() {
                (binding as ActivityLoginBinding).codeLayout.visibility = View.VISIBLE
                (binding as ActivityLoginBinding).getCode.isEnabled = true
                (binding as ActivityLoginBinding).getCode.setText("Kirim Kode")
                (binding as ActivityLoginBinding).getCode.setBackgroundResource(R.drawable.login_submit_bg)

            }
        }

    }

    override fun setupListeners() {

        (binding as ActivityLoginBinding).phone.addTextChangedListener(object : TextWatcher {
            // Holds the sequence passed to beforeTextChanged; afterTextChanged reads its leading
            // character and length to decide on trimming and on the code button's visibility.
            private lateinit var temp: CharSequence

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                temp = s
            }


            override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }


            override fun afterTextChanged(s: Editable) {
                // Read before deleting, because setText below resets the cursor and it must be put
                // back where the dropped character was.
                val selectionStart: Int = (binding as ActivityLoginBinding).phone.selectionStart
                val selectionEnd: Int = (binding as ActivityLoginBinding).phone.selectionEnd

                // A number typed with the leading 0 may be one digit longer
                if ((temp.startsWith("0"))) {
                    // Trimming deletes from one position before the cursor up to the selection
                    // end. With the cursor at 14 and no selection, this removes the character at
                    // index 13 and puts the cursor back at 13.
                    if (temp.length > 13) {
                        s.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionStart - 1

                        (binding as ActivityLoginBinding).phone.setText(s)
                        (binding as ActivityLoginBinding).phone.setSelection(tempSelection)

                    }

                } else {
                    // Without the leading 0 the limit is 12, and trimming works the same way.
                    if (temp.length > 12) {
                        s.delete(selectionStart - 1, selectionEnd)
                        val tempSelection = selectionStart - 1
                        (binding as ActivityLoginBinding).phone.setText(s)
                        (binding as ActivityLoginBinding).phone.setSelection(tempSelection)


                    }

                }


                // The code button appears at 10 characters with a leading 0 (e.g. "0812345678") or
                // at 9 without one ("812345678"). That matches the 9-character minimum onClick
                // checks after stripping the 0.
                if (temp.startsWith("0")) {
                    (binding as ActivityLoginBinding).getCode.visibility = if (temp.length < 10) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    (binding as ActivityLoginBinding).getCode.visibility = if (temp.length < 9) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        })
        (binding as ActivityLoginBinding).code.addTextChangedListener(object : TextWatcher {


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Login is enabled only while both fields are non-empty. The check runs on code
                // edits only, so phone edits don't re-run it.
                if ((s?.length ?: 0) > 0 && ((binding as ActivityLoginBinding).phone.text?.length ?: 0) > 0) {
                    (binding as ActivityLoginBinding).login.isEnabled = true
                    (binding as ActivityLoginBinding).login.setBackgroundResource(R.drawable.login_submit_bg)
                } else {
                    (binding as ActivityLoginBinding).login.isEnabled = false
                    (binding as ActivityLoginBinding).login.setBackgroundResource(R.drawable.login_submit_bg_no)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        (binding as ActivityLoginBinding).getCode.setOnClickListener(this)
        (binding as ActivityLoginBinding).noCode.setOnClickListener(this)
        (binding as ActivityLoginBinding).login.setOnClickListener(this)
    }

    /**
     * Assigned in initViews; onClick and onDestroy both use it, so both need initViews to have run
     * first.
     */
    lateinit var timer: CountDownTimer
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown ends with the screen, so it neither holds it nor updates its views.
        timer.cancel()
    }


    /**
     * Does not call super, so back goes through ActivityStack.finishAll instead of the default
     * finish of this screen.
     */
    override fun onBackPressed() {
        ActivityStack.getInstance().finishAll()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Login checks run in order: number, agreement, then code. The first failure shows a toast
        // and returns before anything is sent.
        if (v === (binding as ActivityLoginBinding).login) {
            var phone = (binding as ActivityLoginBinding).phone.text.toString()
            if (phone.startsWith("0")) {
                // replaceFirst removes only the first 0, and the startsWith check makes that the
                // leading one: "0812345678" becomes "812345678", which has 9 characters and passes
                // the next two checks.
                phone = phone.replaceFirst("0", "")
            }
            if (!phone.startsWith("8")) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan isi nomor hp yang benar"))
                return
            }
            if (phone.length < 9) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan isi nomor hp yang benar"))
                return
            }
            // Agreement is read from the checked state of userAgreementText.
            if (!(binding as ActivityLoginBinding).userAgreementText.isChecked) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan setujui Kebijakan Privasi untuk melanjutkan"))
                return
            }
            val code = (binding as ActivityLoginBinding).code.text.toString()
            if (code.isEmpty()) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Kode verifikasi salah"))
                return
            }
            // The loading indicator shows before the request. The stripped number, not the typed
            // one, goes to both LoginCallback and consumerOperation together with the code.
            viewModel.activity.showLoading()
            ApiClient.fallback
                .consumerOperation(LoginCallback(viewModel as LoginViewModel, phone), "908", phone, code)
        } else if (v === (binding as ActivityLoginBinding).getCode) {
            var phone = (binding as ActivityLoginBinding).phone.text.toString()
            if (phone.startsWith("0")) {
                phone = phone.replaceFirst("0", "")
            }
            if (!phone.startsWith("8")) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan isi nomor hp yang benar"))
                return
            }
            if (phone.length < 9) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan isi nomor hp yang benar"))
                return
            }
            (viewModel as LoginViewModel).requestVerifyCode(phone)
            // Starting the countdown right after the request disables the code button for 60
            // seconds, so it can't be pressed again meanwhile.
            timer.start()

        } else if (v === (binding as ActivityLoginBinding).noCode) {
            // `number` keeps the typed text for the dialog, while `phone` is the stripped form
            // used for validation and for both requests.
            val number = (binding as ActivityLoginBinding).phone.text.toString()
            val phone = if (number.startsWith("0")) {
                number.replaceFirst("0", "")
            } else {
                number
            }
            if (!phone.startsWith("8")) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan isi nomor hp yang benar"))
                return
            }
            if (phone.length < 9) {
                runOnUiThread(ToastStringRunnable(this@LoginActivity, "Silakan isi nomor hp yang benar"))
                return
            }
            (binding as ActivityLoginBinding).codeLayout.visibility = View.INVISIBLE
            // INVISIBLE, unlike GONE, keeps the code area's space in the layout; the timer's
            // onFinish makes it visible again.
            timer.start()

            // Both calls take the stripped number and a DefaultCallback, and the dialog below is
            // shown right after they are issued.
            ApiClient.fallback
                .logEvent("compendiary", phone, 0, DefaultCallback())
            ApiClient.fallback
                .consumerOperation(DefaultCallback(), "907", phone, "2")

            // The dialog shows the number as the user typed it
            NoCodeDialog(this).apply {
                binding.number.text = number
            }.show()

        }
    }

}
