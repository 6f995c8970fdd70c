/*
 * Shows a paged list of applications fetched from /portka/accessToApplications with "13,14,15,17"
 * under key 973, drawn by LoanDisbursedAdapter. Pull-to-refresh resets pageIndex to 1 and
 * load-more raises it; both call loadData, whose callback replaces the list on page 1 and appends
 * later pages. Tapping a row opens RepaymentDetailsActivity with that row view's tag.
 */
package app.loan.ui

import android.view.View
import app.loan.adapter.LoanDisbursedAdapter
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.ui.binding.FragmentPinjamanTabBinding
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.garroto.cash.rupiah.pinjaman.ui.activity.RepaymentDetailsActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

/**
 * 已放款
 */
class DisbursedFragment : BaseListFragment() {
    lateinit var adapter: LoanDisbursedAdapter
    /**
     * Page number sent under key 905; the value 1 makes the response replace the adapter's items
     * rather than being appended.
     */
    private var pageIndex = 1
    /**
     * Resets to the first page, so the result replaces the list instead of being appended, and
     * makes the next pages loadable again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        refreshLayout.setEnableLoadMore(true)
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request and not rolled back if the request fails or returns
        // nothing.
        ++pageIndex
        loadData()
    }

    override fun onItemClick(view: View, position: Int) {
        // The identifier passed on comes from the clicked view's tag, not from position, so each
        // row must carry a tag.
        RepaymentDetailsActivity.launch(view.tag.toString(), requireContext())
    }

    override fun initData() {
        super.initData()
        // adapter is lateinit, so initView must already have assigned it, or this line throws
        // UninitializedPropertyAccessException.
        adapter.listener = this
    }

    override fun initView() {
        adapter = LoanDisbursedAdapter(requireContext())
        (binding as FragmentPinjamanTabBinding).recyclerView.setAdapter(adapter)
        super.initView()
    }

    fun loadData() {
        ApiClient.request(
            "/portka/accessToApplications",
            listOf(listOf("905", pageIndex), listOf("906", "20"), listOf("973", "13,14,15,17")),
            object : ResponseCallback<ProductListData<BerandaTop>?>() {
            // Both indicators are finished in the start hook, before any data is handled, so
            // whichever spinner was running stops.
            override fun onStart() {
                (binding as FragmentPinjamanTabBinding).secondRefreshLayout.finishRefresh()
                (binding as FragmentPinjamanTabBinding).secondRefreshLayout.finishLoadMore()
            }

            override fun onData(productList: ProductListData<BerandaTop>?, msg: String) {
                if (productList != null) {
                    val assemble = productList.assemble
                    val items =
                        productList.record.toMutableList()
                    // An empty first page shows the no-data view. Any empty page calls
                    // setEnableLoadMore(false) on the refresh layout, so no further pages are
                    // requested until a refresh.
                    if (items.size == 0) {
                        //無資料
                        if (pageIndex == 1) {
                            (binding as FragmentPinjamanTabBinding).includedBinding.root.visibility = View.VISIBLE
                        }
                        //下一頁置灰
                        (binding as FragmentPinjamanTabBinding).secondRefreshLayout.setEnableLoadMore(false)
                    } else {
                        (binding as FragmentPinjamanTabBinding).includedBinding.root.visibility = View.GONE
                    }
                    // Later pages are appended only while assemble exceeds the current item count:
                    // with assemble 45, page 2 appends 20 items (40 total), page 3 appends 5 (45),
                    // and any further page is dropped because 45 is not above 45.
                    if (pageIndex == 1) {
                        adapter.setItems(items)
                        adapter.notifyDataSetChanged()
                    } else if (assemble > adapter.items.size) {
                        adapter.items.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onApiError(code: Int, msg: String) {
                if (code == 5) {
                    // Code 5 opens phone verification, unless the fragment is no longer attached.
                    this@DisbursedFragment.activity?.let { VerifyPhoneActivity.start(it) }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the detail screen, with the label
        // telah_dicairkan and 0.
        ApiClient.logMembership(requireContext(), "telah_dicairkan", 0, DefaultCallback())
    }
}
