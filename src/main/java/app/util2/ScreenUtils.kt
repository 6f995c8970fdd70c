package app.util2

import android.view.WindowManager

/**
 * Screen values cached by the first dialog that measures the window.
 */
object ScreenUtils {
    var windowManager: WindowManager? = null
    var screenWidth: Int = 0
}
