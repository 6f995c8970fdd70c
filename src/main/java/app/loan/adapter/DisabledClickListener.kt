package app.loan.adapter

import android.view.View

/**
 * Row click of failed or cancelled loans (states 18, 19, 12, 5): the click is swallowed.
 */
enum class DisabledClickListener : View.OnClickListener {
    ZERO, ONE, TWO, THREE;

    override fun onClick(v: View) {
    }
}
