package app.flow

/**
 * Redraws the schedule list after SerialNumberCallback changed a record; run it on the UI thread.
 */
class ScheduleRunnable(private val owner: SerialNumberCallback) : Runnable {
    override fun run() {
        owner.activity.adapter.notifyDataSetChanged()
    }
}
