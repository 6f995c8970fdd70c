/*
 * Handles the reply to the product resubmission. When data is a map with a string "penomoran",
 * that value becomes the activity id, and the record copies the product's fields with
 * stateOfAffairs reset to 0. The UI then refreshes on the main thread and loan stats reload.
 */
package app.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.LoanStatsProduce
import com.garroto.cash.rupiah.pinjaman.entity.Record
import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity

class SerialNumberCallback(
    val activity: ScheduleActivity,
    private val record: Record,
    private val produce: LoanStatsProduce
) : ResponseCallback<Any>() {
    override fun onSuccess(data: Any?, msg: String) {
        (data as Map<*, *>?)?.let {
            (it["penomoran"] as String?)?.let { id ->
                activity.id = id
                record.designation = produce.designation
                record.marking = produce.marking
                record.number = produce.number
                record.productSerialNumber = produce.productSerialNumber
                record.stateOfAffairs = 0
                activity.runOnUiThread(ScheduleRunnable(this@SerialNumberCallback))
                // Uses the id assigned just above.
                activity.loadLoanStats(activity.id)
            }
        }
    }
}
