/*
 * Collects a name and a 16-digit NIK in a transparent dialog, checks both, and derives a birth
 * date and sex from the NIK before calling listener.onSubmit. The layout is inflated in the
 * constructor but attached in onCreate, where the submit handler runs its checks in order. The
 * first failure shows a toast and stops, so onSubmit only receives values that passed every check.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.Toast
import app.ui.binding.DialogAuthenticatioReleaseBinding
import com.garroto.cash.rupiah.kilat.R
import java.util.Calendar
import java.util.regex.Pattern

class IdentityDialog constructor(context: Context) : Dialog(context, R.style.dialogTransparent) {

    private val binding: DialogAuthenticatioReleaseBinding
    var listener: IdentityListener? = null

    init {
        binding = DialogAuthenticatioReleaseBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Returns true when content is empty, after showing the toast, so callers stop when it returns
     * true.
     */
    fun checkNotEmpty(content: String, nullToast: String): Boolean {
        return if (TextUtils.isEmpty(content)) {
            showToast(nullToast)
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.submit.setOnClickListener {
            val name = binding.name.text.trim().toString()
            if (checkNotEmpty(name, "Silakan isi nama sesuai KTP")) {
                return@setOnClickListener
            }
            // Allows only letters, digits and whitespace, 3 to 50 characters long after trimming.
            val nameMatcher = Pattern.compile("[a-zA-Z0-9\\s]{3,50}").matcher(name)
            if (!nameMatcher.matches()) {
                showToast("Format nama salah")
                return@setOnClickListener
            }
            val cardId = binding.card.text.trim().toString()
            if (checkNotEmpty(cardId, "Silakan isi nomor KTP / NIK")) {
                return@setOnClickListener
            }
            val cardIdMatcher = Pattern.compile("[0-9]{16}").matcher(cardId)
            if (!cardIdMatcher.matches()) {
                showToast("Silakan isi nomor KTP / NIK yang benar")
                return@setOnClickListener
            }
            // Digits 7–8, 9–10 and 11–12 hold the day, month and two-digit year. For example,
            // 3201234507900001 gives day 45, so sex 2, day 5, month 07 and year 90. When 90 is
            // above the current two-digit year, birthDay becomes 5/07/1990. A day of 1–31 keeps
            // any leading zero.
            val day = cardId.subSequence(6, 8).toString()
            val month = cardId.subSequence(8, 10).toString()
            val year = cardId.subSequence(10, 12).toString()
            val sex: Int
            // For women the NIK stores the birth day plus 40
            var birthDay = if (Integer.parseInt(day) in 1..31) {
                sex = 1
                "" + day + "/"
            } else if (Integer.parseInt(day) in 41..71) {
                sex = 2
                "${Integer.parseInt(day) - 40}" + "/"
            } else {
                showToast("Silakan input NIK yang benar")
                return@setOnClickListener
            }
            if (Integer.parseInt(month) !in 1..12) {
                showToast("Silakan input NIK yang benar")
                return@setOnClickListener
            }
            birthDay = birthDay + month + "/"
            // Two-digit years up to the last two digits of the current year are read as 20xx, and
            // later ones as 19xx.
            val num = Calendar.getInstance().get(Calendar.YEAR).toString().subSequence(2, 4).toString()
            val nowYear = Integer.parseInt(num)
            val birthYear = Integer.parseInt(year)
            birthDay = if (birthYear in 0..nowYear) {
                birthDay + "20" + year
            } else {
                birthDay + "19" + year
            }
            listener?.onSubmit(name, cardId, birthDay, sex)
        }
    }

    private fun showToast(s: String) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
    }
}
