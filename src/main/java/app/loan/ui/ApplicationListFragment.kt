/*
 * Shows a paged list of applications in a refreshable RecyclerView. initView creates the adapter
 * and initData makes the fragment its click listener, so initView must run first or the lateinit
 * adapter throws. Pull-to-refresh and load-more both change the page and call loadApplications.
 * Its callback stops the indicators, then replaces the list for page 1 or appends to it for later
 * pages. Tapping a row opens ApplyForQueryActivity with the row's tag as the order id.
 */
package app.loan.ui

import android.content.Intent
import android.view.View
import app.loan.adapter.PinjamanListAdapter
import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import app.ui.binding.FragmentPinjamanTabBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.ui.activity.ApplyForQueryActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

/**
 * 申请列表
 */
class ApplicationListFragment : BaseListFragment() {
    private lateinit var adapter: PinjamanListAdapter
    /**
     * One-based page index sent with each request. Only onRefresh sets it back to 1.
     */
    private var page = 1

    override fun initData() {
        super.initData()
        adapter.listener = this
    }

    override fun initView() {
        super.initView()
        adapter = PinjamanListAdapter(requireContext())
        (binding as FragmentPinjamanTabBinding).recyclerView.adapter = adapter
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request and is not rolled back when that page comes
        // back empty.
        page++
        loadApplications()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load-more back on, because onData turns it off after an empty result.
        refreshLayout.setEnableLoadMore(true)
        loadApplications()
    }

    override fun onItemClick(v: View, position: Int) {
        val id = v.tag.toString()
        val context = requireContext()
        val intent = Intent(context, ApplyForQueryActivity::class.java)
        intent.putExtra("orderId", id)
        context.startActivity(intent)
    }

    private fun loadApplications() {
        ApiClient.fallback.request("/portka/accessToApplications",
            listOf(listOf("905", page), listOf("906", "20"), listOf("973", "3,6,7,8,9,10,11")),
            object :ResponseCallback<ProductListData<BerandaTop>?>() {
            override fun onApiError(code: Int, msg: String) {
                // Code 5 opens phone verification, unless the fragment is detached.
                if(code == 5){
                    activity?.let { VerifyPhoneActivity.start(it) }
                }
            }

            // Ends both the refresh and the load-more indicator, whichever one is running.
            override fun onStart() {
               (binding as FragmentPinjamanTabBinding).refreshLayout.finishRefresh()
               (binding as FragmentPinjamanTabBinding).refreshLayout.finishLoadMore()
            }

            override fun onData(data: ProductListData<BerandaTop>?, msg: String) {
              // A null response leaves the list and the empty view unchanged.
              data?.let {
                  val total = it.assemble
                  val array = it.record.toMutableList()
                  // An empty result shows the no-data view only on page 1. On any page it calls
                  // setEnableLoadMore(false) on the refresh layout.
                  if(array.size == 0){
                      if(page == 1) {
                          (binding as FragmentPinjamanTabBinding).includedBinding.root.visibility = View.VISIBLE
                      }
                      (binding as FragmentPinjamanTabBinding).refreshLayout.setEnableLoadMore(false)
                  }else{
                      (binding as FragmentPinjamanTabBinding).includedBinding.root.visibility = View.GONE
                  }
                  // For example, with total 45 and 40 items shown, page 3 is appended. With total
                  // 40 and 40 shown, the new records are dropped.
                  if(page == 1){
                      adapter.setItems(array)
                      adapter.notifyDataSetChanged()
                  }else if(total > adapter.items.size){
                      adapter.items.addAll(array)
                      adapter.notifyDataSetChanged()
                  }

              }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Sends a logMembership event with the fixed label "belum_dicairkan" and 0 on every
        // resume, through a DefaultCallback.
        ApiClient.fallback.logMembership(requireContext(),"belum_dicairkan",0,DefaultCallback())
    }
}
