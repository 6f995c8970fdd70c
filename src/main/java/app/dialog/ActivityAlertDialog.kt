/*
 * Passes its Activity to BaseChoosePopup and adds no members of its own.
 */
package app.dialog

import android.app.Activity

class ActivityAlertDialog(context: Activity): BaseChoosePopup(context) {

}
