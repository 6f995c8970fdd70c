/*
 * Handles an AppInfo response by opening WebViewActivity on its kontrakUrl with a fixed title,
 * started from the SayaFragment's host activity; a null result or an empty kontrakUrl opens
 * nothing.
 */
package app.loan.ui

import android.content.Intent
import android.text.TextUtils
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AppInfo
import com.garroto.cash.rupiah.pinjaman.ui.activity.WebViewActivity
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.SayaFragment

class ComplaintCallback(val fragment: SayaFragment) : ResponseCallback<AppInfo?>() {
    override fun onData(obj: AppInfo?, msg: String) {
        val repayBean = obj as AppInfo?
        if (repayBean == null || TextUtils.isEmpty(repayBean.kontrakUrl)) return
        // Nothing opens if the fragment is detached when the response arrives.
        val activity = fragment.activity ?: return
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", repayBean.kontrakUrl)
        intent.putExtra("title", "Pusat Pengaduan")
        activity.startActivity(intent)
    }

    /**
     * API errors are ignored, so a failed request neither opens a page nor shows a message.
     */
    override fun onApiError(code: Int, msg: String) {}
}
