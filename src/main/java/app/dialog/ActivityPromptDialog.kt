/*
 * Passes its Activity to BaseChoosePopup and declares no members of its own.
 */
package app.dialog

import android.app.Activity

class ActivityPromptDialog(context: Activity): BaseChoosePopup(context) {

}
