/*
 * Wheel picker popup for authentication choices that adds nothing to the behaviour inherited from
 * BaseChoosePopup.
 */
package app.dialog

import android.app.Activity

class AuthenticationChoosePopup(context: Activity) : BaseChoosePopup(context)
