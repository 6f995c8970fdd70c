package app.loan.ui

import androidx.recyclerview.widget.GridLayoutManager
import app.network.ApiClient
import app.network.api.DefaultCallback
import com.garroto.cash.rupiah.pinjaman.ui.fragmrnt.BerandaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 上报滚动点击数据
 */
fun ScrollReportCoroutine(fragment: BerandaFragment, products: List<Any?>): suspend CoroutineScope.() -> Unit = {
    delay(2000)
    fragment.autoLoad = false
    val height = fragment.binding.bottom.computeVerticalScrollRange().toString()
    val manager = fragment.binding.bottom.layoutManager as GridLayoutManager
    // Positions within adapter.topCount are not counted. For example, 12 with offset 4 reports 8,
    // and 3 reports 0.
    val clickCount = manager.findLastVisibleItemPosition() + 1
    val clickCountReal =
        if (clickCount > fragment.adapter.topCount) clickCount - fragment.adapter.topCount else 0
    // Runs in the view's lifecycle scope (BerandaFragment), so the fragment is still attached here.
    fragment.requireContext()
    // Sends scroll range, list size and counted positions as strings, in that order.
    ApiClient.fallback.logEvent(
        "crown",
        listOf(height, products.size.toString(), clickCountReal.toString()),
        0,
        DefaultCallback<Any>()
    )
}
