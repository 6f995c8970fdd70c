/*
 * Same paged tab as DisbursedFragment, but it requests "5,12,16,18,19" under key 973 and draws
 * rows with PaidLoanAdapter. Refresh, load-more, and the rule that page 1 replaces while later
 * pages append all work the same way. Item taps do nothing, and each resume logs telah_dilunaskan.
 */
package app.loan.ui

import android.view.View
import app.loan.adapter.PaidLoanAdapter
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.ui.binding.FragmentPinjamanTabBinding
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class RepaidFragment : BaseListFragment() {
    lateinit var adapter: PaidLoanAdapter
    /**
     * Starts at 1 and only onRefresh sets it back; onLoadMore raises it by one before each
     * request.
     */
    private var pageIndex = 1
    /**
     * Re-enables load-more, which an earlier empty page may have disabled, then reloads page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        refreshLayout.setEnableLoadMore(true)
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++pageIndex
        loadData()
    }

    /**
     * Left empty: taps on paid items open nothing, although initData registers this fragment as
     * the adapter's listener.
     */
    override fun onItemClick(view: View, position: Int) {
    }

    override fun initData() {
        super.initData()
        adapter.listener = this
    }

    override fun initView() {
        // Unlike DisbursedFragment, the base initView adds item spacing before the adapter is
        // created and attached.
        super.initView()
        adapter = PaidLoanAdapter(requireContext())
        (binding as FragmentPinjamanTabBinding).recyclerView.setAdapter(adapter)
    }

    fun loadData() {
        ApiClient.request(
            "/portka/accessToApplications",
            listOf(listOf("905", pageIndex), listOf("906", "20"), listOf("973", "5,12,16,18,19")),
            object : ResponseCallback<ProductListData<BerandaTop>?>() {
                // Stops the refresh and load-more indicators when the request starts, not when its
                // result arrives.
                override fun onStart() {
                    (binding as FragmentPinjamanTabBinding).secondRefreshLayout.finishRefresh()
                    (binding as FragmentPinjamanTabBinding).secondRefreshLayout.finishLoadMore()
                }

                override fun onData(productList: ProductListData<BerandaTop>?, msg: String) {
                    if (productList != null) {
                        val assemble = productList.assemble
                        val items =
                            productList.record.toMutableList()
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
                        // A refresh replaces the list; a later page is added only if assemble is
                        // above the item count, so assemble 30 with 20 items appends, while 30
                        // with 30 items does not.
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
                        // Nothing opens if the fragment is detached when the error arrives.
                        this@RepaidFragment.activity?.let { VerifyPhoneActivity.start(it) }
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Sends a membership log with telah_dilunaskan and 0 each time the tab resumes; the
        // DefaultCallback result is not used here.
        ApiClient.logMembership(requireContext(), "telah_dilunaskan", 0, DefaultCallback())
    }
}
