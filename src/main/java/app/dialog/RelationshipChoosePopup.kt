package app.dialog

import android.app.Activity

/**
 * Adds nothing; all behavior comes from BaseChoosePopup with the given Activity.
 */
class RelationshipChoosePopup(context: Activity) :
        BaseChoosePopup(context) {
}
