/*
 * Receives the clicked row view and the position bound to that row, and a lambda can implement it.
 */
package app.ui.adapter2

import android.view.View

fun interface OnItemClickListener {

    fun onItemClick(v: View, position: Int)
}
