/*
 * Runs when the schedule popup closes, undoing the 0.4 dimming that ShowPopupRunnable applied. It
 * posts a list holding the activity id, a literal 0, the product's position and a nested list of
 * serial number, number and shijian. SerialNumberCallback handles the reply with the same record
 * and product.
 */
package app.flow

import android.widget.PopupWindow
import app.network.ApiClient
import com.garroto.cash.rupiah.pinjaman.entity.LoanStats
import com.garroto.cash.rupiah.pinjaman.entity.Record
import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity.ScheduleActivityHandler

/**
 * 弹窗关闭后恢复背景透明度，并重新提交所选产品：/portka/s1/2/re
 */
class PopupDismissListener(private val owner: ScheduleActivityHandler, private val record: Record, private val stats: LoanStats) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        owner.activity.dialog.setBackgroundAlpha(1f)
        val activity = owner.activity
        val produce = stats.produce
        ApiClient.postData("/portka/s1/2/re", listOf(
            activity.id,
            0,
            produce.position,
            listOf(
                produce.productSerialNumber,
                produce.number,
                produce.shijian,
            )
        ), SerialNumberCallback(activity, record, produce))
    }
}
