/*
 * A dialog whose whole content is one ProgressBar, built ready to show and impossible for the user
 * to dismiss.
 */
package app.util2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar

/**
 * Modal spinner shown while a request runs; BaseActivity animates [loadingView].
 */
class LoadingDialog(context: Context) : Dialog(context) {

    val loadingView: View = ProgressBar(context)

    init {
        setContentView(loadingView)
        // With the back key and outside taps both ignored, the dialog stays until code dismisses
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // A transparent window leaves only the spinner visible. window may be null, hence the safe
        // call.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
