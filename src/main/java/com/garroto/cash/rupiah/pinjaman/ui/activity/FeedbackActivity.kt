/*
 * Shows a feedback form and sends its text to the "/portka/umpanbalik" endpoint, closing the
 * screen once the server answers with data. createBinding builds the binding by hand. initData
 * registers this activity as the click listener of titleText, and onClick reads inputEdit, checks
 * it and posts it.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.network.ApiClient
import app.network.api.ResponseCallback
import app.permission.dialog.BaseActivity
import app.ui.binding.ActivityFeedbackBinding
import com.garroto.cash.rupiah.kilat.R

class FeedbackActivity : BaseActivity<ViewBinding>() {

    /**
     * Valid only because createBinding always returns an ActivityFeedbackBinding; any other return
     * would make this cast throw.
     */
    override val binding get() = getBinding() as ActivityFeedbackBinding

    // Binds the layout's views by hand and reports the first required one that is missing.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        var missingId = R.id.check
        val group: RadioGroup? = view.findViewById(R.id.check)
        if (group != null) {
            missingId = R.id.content
            val content: EditText? = view.findViewById(R.id.content)
            if (content != null) {
                missingId = R.id.one
                val one: RadioButton? = view.findViewById(R.id.one)
                if (one != null) {
                    missingId = R.id.submit
                    val submit: TextView? = view.findViewById(R.id.submit)
                    if (submit != null) {
                        // The root is cast to LinearLayout, so the layout's top-level view must be
                        // one or this line throws ClassCastException.
                        return ActivityFeedbackBinding(view as LinearLayout, group, content, one, submit)
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name, so the error message names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {

    }

    override fun initData() {
        // Without this registration onClick never runs for titleText, and nothing can be
        // submitted.
        binding.titleText.setOnClickListener(this)
    }

    override fun initListeners() {

    }

    override fun onClick(view: View) {
        super.onClick(view)
        if (view == binding.titleText) {

            val content: String = binding.inputEdit.text.toString()
            // A true result stops here with nothing sent. The second argument is the message
            // handed to validateNotEmpty.
            if (validateNotEmpty(
                    content,
                    "Terima kasih atas tanggapan Anda,kamiakan terus meningkatkan fitur aplikasi!",
                )
            ) {
                return
            }
            // Sends two code/value pairs: the typed content, and a fixed "5" under "915".
            ApiClient.fallback.postData(
                "/portka/umpanbalik", listOf(
                    listOf("914", content),
                    listOf("915", "5")
                ), object : ResponseCallback<Any>() {
                    // Only the onData path closes the screen. Any other outcome leaves the form
                    // open so it can be resent.
                    override fun onData(data: Any?, msg: String) {
                        finish()
                    }
                })
        }
    }
}
