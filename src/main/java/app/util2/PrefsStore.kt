/*
 * Reads and writes a few user values and flags in the private "one_step_users" preferences file,
 * where missing keys read as an empty string or false.
 */
package app.util2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class PrefsStore(val context: Context) {

    val preferences: SharedPreferences
        = context.getSharedPreferences("one_step_users", Context.MODE_PRIVATE)

    val prefs: SharedPreferences
        get() = preferences

    private val jsonHelper = Gson()

    val orderIds: String
        /**
         * JvmName keeps this property getter from clashing with getOrderIds() on the JVM.
         */
        @JvmName("orderIds") get() = getOrderIds()

    val userDisclosure: Boolean
        @JvmName("userDisclosure") get() = getUserDisclosure()

    fun getOrderIds(): String {
        return preferences.getString("orderIds", "") ?: ""
    }

    fun saveOrderIds(orderIds: String) {
        // commit writes synchronously on the calling thread, unlike the apply calls elsewhere,
        // which write in the background, and its result is ignored.
        preferences.edit().putString("orderIds", orderIds).commit()
    }

    fun getUserDisclosure(): Boolean {
        return preferences.getBoolean("user_disclosure", false)
    }

    fun savePhone(phone: String) {
        preferences.edit().putString("phone", phone).apply()
    }

    // whether the user has read the agreement (AgreementPopup)
    fun isAgreementRead(): Boolean {
        return preferences.getBoolean("isReadAgreement", false)
    }

    fun setOverdueShown(value: Boolean) {
        preferences.edit().putBoolean("isShowedOverdue", value).apply()
    }

}
