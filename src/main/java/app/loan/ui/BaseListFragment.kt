package app.loan.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.OnItemClickListener
import app.ui.binding.FragmentPinjamanTabBinding
import app.ui.binding.NoButtonBinding
import app.ui.fragment.BaseFragment
import app.util2.SpacingItemDecoration
import com.garroto.cash.rupiah.kilat.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Base for the paged loan lists: one refresh layout, a no-data view and a recycler view.
 * Subclasses own the adapter and the page counter.
 */
abstract class BaseListFragment : BaseFragment(), OnItemClickListener, c.g.a.b.d.e.e, c.g.a.b.d.e.f {
    override fun initListener() {
        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.k()
    }

    override fun createBinding(): t.a0.a {
        // Inflated with no parent and not attached; the root itself becomes the binding root.
        val view = layoutInflater.inflate(R.layout.fragment_pinjaman_tab, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.load_more
        val footer = view.findViewById<ClassicsFooter>(R.id.load_more)
        if (footer != null) {
            missingId = R.id.no_data
            val noDataView = view.findViewById<View>(R.id.no_data)
            if (noDataView != null) {
                val noData = NoButtonBinding.bind(noDataView)
                missingId = R.id.recycler_view
                val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
                if (recyclerView != null) {
                    // The layout root must be a SmartRefreshLayout, or this cast throws. It is
                    // passed in two argument positions.
                    val layout = view as SmartRefreshLayout
                    return FragmentPinjamanTabBinding(layout, footer, noData, recyclerView, layout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.k0 = this
        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.z(this)
        (binding as FragmentPinjamanTabBinding).includedBinding.noButton.setOnClickListener {
            // The no-data button only posts IntValue with typeIndex 0; it does not reload this
            // list.
            y.a.a.c.b().f(IntValue(typeIndex = 0))
        }
    }

    override fun initView() {
        (binding as FragmentPinjamanTabBinding).recyclerView.g(SpacingItemDecoration(24))
    }
}
