/*
 * Callback for an action on a view, passing the related item, which may be null.
 */
package app.util2

import android.view.View

fun interface ItemCallback<T> {

    fun onAction(v: View, item: T?)

}
