package app.util2

import android.content.Context
import android.content.SharedPreferences
import c.f.d.i

class PrefsStore(val context: Context) {

    private val preferences: SharedPreferences
        = context.getSharedPreferences("one_step_users", Context.MODE_PRIVATE)

    private val jsonHelper = i()

    fun getOrderIds(): String {
        // Returns an empty string when nothing has been saved.
        return preferences.getString("orderIds", "") ?: ""
    }

    fun saveOrderIds(orderIds: String) {
        // commit writes synchronously, unlike the apply calls used for the other keys.
        preferences.edit().putString("orderIds", orderIds).commit()
    }

    fun getUserDisclosure(): Boolean {
        // Returns false until a value has been stored.
        return preferences.getBoolean("user_disclosure", false)
    }

    fun savePhone(phone: String) {
        preferences.edit().putString("phone", phone).apply()
    }

    fun setOverdueShown(value: Boolean) {
        preferences.edit().putBoolean("isShowedOverdue", value).apply()
    }

}
