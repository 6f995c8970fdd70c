package app.dialog

import android.app.Activity

/**
 * Adds nothing; all behavior comes from BaseChoosePopup with the given Activity.
 */
class ActivityPopup(context: Activity) :
        BaseChoosePopup(context) {
}
