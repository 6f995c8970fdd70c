/*
 * Hides the loading indicator, dims the background, and shows the activity's popup at the bottom
 * centre of the root view.
 */
package app.flow

import android.view.Gravity
import com.garroto.cash.rupiah.pinjaman.entity.LoanStats
import com.garroto.cash.rupiah.pinjaman.entity.Record
import com.garroto.cash.rupiah.pinjaman.ui.activity.ScheduleActivity.ScheduleActivityHandler

/**
 * 关闭加载框并在底部显示弹窗
 */
class ShowPopupRunnable(private val owner: ScheduleActivityHandler, record: Record, stats: LoanStats) : Runnable {
    override fun run() {
        owner.activity.hideLoading()
        val dialog = owner.activity.dialog
        val view = owner.activity.binding.root
        // PopupDismissListener restores alpha 1 when this popup closes.
        dialog.setBackgroundAlpha(0.4f)
        dialog.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }
}
