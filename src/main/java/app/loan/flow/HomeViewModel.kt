/*
 * Drives the home screen. A pull-to-refresh first sends a check request, and only when its pattern
 * is 0 does it fire the banner, product, event, paid-off and bank-status requests, whose callbacks
 * write into this model's LiveData. The product list is paged with a page counter that refresh
 * resets to 1 and load-more increments; loadProducts replaces the list for page 1 and appends
 * later pages until the server's total is reached. checkApplyAllowed decides for each product
 * whether to open the confirmation screen, a block screen, the bank input screen or trigger a
 * refresh. The RefreshLayout from the listeners is kept so that later replies can stop paging or
 * start a refresh.
 */
package app.loan.flow

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.network.api.ResponseCallback
import app.ui.viewmodel.BaseViewModel
import com.garroto.cash.rupiah.pinjaman.entity.BankEntity
import com.garroto.cash.rupiah.pinjaman.entity.BerandaMiddle
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.entity.IsDaiData
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.entity.WindControl
import com.garroto.cash.rupiah.pinjaman.ui.activity.CreditConfirmActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.InputBankActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.NoLoanActivity
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HomeViewModel : BaseViewModel(), OnLoadMoreListener, OnRefreshListener {
    val topBanners = MutableLiveData<List<BerandaTop>>()
    val middleBanners = MutableLiveData<List<BerandaMiddle>>()
    /**
     * This is a MutableList so later pages can be appended to it in place.
     */
    val products = MutableLiveData<MutableList<BerandaMiddle>>()
    val topBanner = MutableLiveData<BerandaTop>()
    val bankEntity = MutableLiveData<BankEntity>()
    val message = MutableLiveData<String>()
    /**
     * Set by onLoadMore and onRefresh. While it is null, setNoMoreData and autoRefresh calls are
     * skipped.
     */
    private var refreshLayout: RefreshLayout? = null
    var page = 1

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The page is incremented before the request, so page 1 moves to 2. finishLoadMore is
        // called right away rather than when the reply arrives.
        loadProducts(++page)
        refreshLayout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // Refresh does not load page 1 itself. ProductListCallback calls loadProducts(page) after
        // the middle banners arrive, so this reset makes that call replace the list.
        page = 1
        ApiClient.request("/portka/s1/2/ri", listOf("111"), object :
            ResponseCallback<WindControl?>() {
            override fun onData(data: WindControl?, msg: String) {
                // Pattern 0 fires five independent requests. Values 1, 2 and 3 open NoLoanActivity
                // with that value, and null or any other value does nothing.
                when (data?.pattern) {
                    0 -> {
                        ApiClient.request(
                            "/portka/accessToApplications",
                            listOf(listOf("905", 1), listOf("906", "20"), listOf("973", "15")),
                            TopBannersCallback(this@HomeViewModel)
                        )
                        ApiClient.fetchProducts(ProductListCallback(this@HomeViewModel))
                        ApiClient.request("/portka/event", listOf("895"), EventCallback())
                        ApiClient.request(
                            "/portka/s1/nt",
                            listOf("895"),
                            PaidOffHomeCallback(this@HomeViewModel)
                        )
                        ApiClient.fetchStatus(BankEntityCallback(this@HomeViewModel))
                    }
                    1, 2, 3 -> NoLoanActivity.start(activity, data.pattern)
                }
            }
        })
        // Like finishLoadMore, this stops the spinner right after sending, not when the replies
        // come back.
        refreshLayout.finishRefresh()
    }

    fun loadProducts(p: Int) {
        ApiClient.request(
            "/portka/getTheproduct",
            listOf(listOf("897", "3"), listOf("905", p), listOf("906", "20")),
            object :
                ResponseCallback<ProductListData<BerandaMiddle>?>() {
                override fun onData(data: ProductListData<BerandaMiddle>?, msg: String) {
                    // Page 1 replaces the list. If data or record is null, the list becomes null
                    // and later pages append nothing until a refresh sets it again.
                    if (p == 1) products.value = data?.record?.toMutableList()
                    else {
                        val total = data?.assemble ?: 0
                        // Example: total 45 with 40 held appends the page; 60 held skips it. The
                        // list is changed in place and products.value is set again, so observers
                        // are notified. If the list is null, nothing is appended.
                        if (total > (products.value?.size ?: 0) && data != null) {
                            data.record?.let {
                                products.value?.addAll(it.toMutableList())
                                products.value = products.value
                            }
                        }
                    }
                    // Elvis binds tighter than <=, so this compares the total with the held size.
                    // For example, total 40 with 40 held stops paging. A null reply gives 0 <=
                    // size, so it always marks no more data.
                    if (data?.assemble ?: 0 <= products.value?.size ?: 0) {
                        refreshLayout?.setNoMoreData(true)
                    }
                }

                // Errors other than code 5 are ignored silently.
                override fun onApiError(code: Int, msg: String) {
                    if (code == 5) {
                        VerifyPhoneActivity.start(activity)
                    }
                }
            })
    }


    /**
     * Asks the server whether the given product can be applied for, then navigates based on the
     * reply.
     */
    fun checkApplyAllowed(productId: Int) {
        ApiClient.request("/portka/s1/2/can", listOf(productId.toString()), object :
            ResponseCallback<IsDaiData?>() {
            override fun onData(data: IsDaiData?, msg: String) {
                if (data?.allow == 1) {
                    CreditConfirmActivity.start(productId, activity)
                } else {
                    // Tagline 4 refreshes only if a RefreshLayout has been kept. Tagline 5 passes
                    // productId as the request code of the bank input screen, and null or any
                    // other value does nothing.
                    when (data?.tagline) {
                        0 -> showToast("Pengajuan tidak didukung untuk sementara, silakan coba yang lain")
                        1, 2, 3 -> NoLoanActivity.start(activity, data.tagline)
                        4 -> refreshLayout?.autoRefresh()
                        5 -> InputBankActivity.launch(productId, activity)
                    }
                }
            }

            override fun onApiError(code: Int, msg: String) {
                // Code 5 opens phone verification, and every other error shows its message.
                if (code == 5) {
                    VerifyPhoneActivity.start(activity)
                } else {
                    showToast(msg)
                }
            }
        })
    }


}
