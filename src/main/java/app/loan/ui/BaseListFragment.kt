/*
 * Shared base for paged list tabs: it inflates fragment_pinjaman_tab and binds it by hand into
 * FragmentPinjamanTabBinding. It then registers itself as the refresh and load-more listener of
 * the binding's refresh layout. Subclasses supply the adapter and the onRefresh, onLoadMore and
 * onItemClick handlers. Every cast of binding to FragmentPinjamanTabBinding holds because
 * createBinding returns no other type.
 */
package app.loan.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import app.model.IntValue
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.FragmentPinjamanTabBinding
import app.ui.binding.NoButtonBinding
import app.ui.fragment.BaseFragment
import app.util2.SpacingItemDecoration
import com.garroto.cash.rupiah.kilat.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus

abstract class BaseListFragment : BaseFragment<ViewBinding>(), OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * autoRefresh triggers a refresh on the layout, which is reported to its OnRefreshListener;
     * that listener is this fragment once initData has registered it.
     */
    override fun initListener() {
        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.autoRefresh()
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_pinjaman_tab, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.load_more
        // Each lookup runs only after the previous view was found, so missingId names the first
        // absent view; for example, a layout with load_more but without no_data reports no_data.
        val footer = view.findViewById<ClassicsFooter>(R.id.load_more)
        if (footer != null) {
            missingId = R.id.no_data
            val noDataView = view.findViewById<View>(R.id.no_data)
            if (noDataView != null) {
                val noData = NoButtonBinding.bind(noDataView)
                missingId = R.id.recycler_view
                val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                if (recyclerView != null) {
                    // The inflated root is itself the SmartRefreshLayout, and the same object is
                    // passed in two constructor positions.
                    val layout = view as SmartRefreshLayout
                    return FragmentPinjamanTabBinding(layout, footer, noData, recyclerView, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.setOnRefreshListener(this)
        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.setOnLoadMoreListener(this)
        (binding as FragmentPinjamanTabBinding).includedBinding.noButton.setOnClickListener {
            // The no-data button only posts IntValue with value 0; it does not reload this
            // list.
            EventBus.getDefault().post(IntValue(value = 0))
        }
    }

    override fun initView() {
        (binding as FragmentPinjamanTabBinding).recyclerView.addItemDecoration(SpacingItemDecoration(24))
    }
}
