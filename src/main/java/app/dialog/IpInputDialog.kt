/*
 * Dialog that reads a number from its input field and, when the view bound as titleText is
 * clicked, turns it into dotted IPv4 form and hands the string to ipCallback. Views are looked up
 * in init, so a layout missing any of them fails with NullPointerException at construction.
 * onCreate attaches the content, sizes the window to 90% of the cached screen width and makes the
 * dialog non-cancelable, so back presses and outside taps do not close it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.LinearInputBinding
import app.util2.ScreenUtils
import com.garroto.cash.rupiah.kilat.R
import java.lang.StringBuffer

class IpInputDialog(context: Context) : Dialog(context) {

    /**
     * Receives the dotted string; nothing is called while it is null.
     */
    var ipCallback: ((String) -> Unit)? = null

    private val binding: LinearInputBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_ip_input, null, false)
        val btnismiss = root.findViewById<TextView>(R.id.btnismiss)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnismiss))
        val inPutIP = root.findViewById<EditText>(R.id.inPutIP)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.inPutIP))
        val title = root.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.title))
        binding = LinearInputBinding(
            root as LinearLayout,
            btnismiss,
            inPutIP,
            title
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        window?.apply {
            // Setting and then clearing FLAG_NOT_FOCUSABLE leaves the window focusable, which the
            // EditText needs for keyboard input.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setGravity(Gravity.CENTER)
            val lp = this.attributes
            // screen width is cached once together with the window manager
            if (ScreenUtils.windowManager == null) {
                val manager = this@IpInputDialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                ScreenUtils.windowManager = manager
                val defaultDisplay = manager.defaultDisplay
                ScreenUtils.screenWidth = defaultDisplay.width
                defaultDisplay.height
            }
            // e.g. a cached width of 1080 gives 972 pixels.
            lp.width = (ScreenUtils.screenWidth * 0.9).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.titleText.setOnClickListener {
            val content = binding.inputEdit.text.toString()
            // Empty input, and input that is not a number, is ignored with no feedback.
            if (TextUtils.isEmpty(content)) {
                return@setOnClickListener
            } else {
                val inet = content.toLongOrNull() ?: return@setOnClickListener
                // Each group masks off the higher bits and shifts one byte down. Kotlin's and and
                // shr have equal precedence and group left to right, so 3232235777 yields 192,
                // 168, 1 and 1, giving 192.168.1.1.
                val ip = StringBuffer("")
                    .append(inet shr 24).append(".").append(inet and 0x00FFFFFF shr 16).append(".").append(inet and 0x0000FFFF shr 8).append(".").append(inet and 0x000000FF)
                    .toString()
                ipCallback?.invoke(ip)
            }
        }
    }
}
