/*
 * Hides the schedule activity's loading indicator, reached through the handler's activity.
 */
package app.flow

import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity.ScheduleActivityHandler

class DismissLoadingRunnable(private val owner: ScheduleActivityHandler) : Runnable {
    override fun run() {
        owner.activity.hideLoading()
    }
}
