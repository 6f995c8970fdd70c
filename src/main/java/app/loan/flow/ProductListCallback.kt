/*
 * Two callbacks used by HomeViewModel's refresh. ProductListCallback writes the fetched list to
 * middleBanners and then calls loadProducts with the current page, so the paged list only loads
 * after this reply. TopBannersCallback writes the top banners. Both open phone verification on
 * error code 5 and ignore all other errors.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.BerandaMiddle
import com.garroto.cash.rupiah.pinjaman.entity.BerandaTop
import com.garroto.cash.rupiah.pinjaman.entity.ProductListData
import com.garroto.cash.rupiah.pinjaman.ui.activity.VerifyPhoneActivity

class ProductListCallback(private val viewModel: HomeViewModel) :
    ResponseCallback<ProductListData<BerandaMiddle>?>() {

    override fun onData(data: ProductListData<BerandaMiddle>?, msg: String) {
        viewModel.run {
            // A null reply sets middleBanners to null, but loadProducts still runs.
            middleBanners.value = data?.record?.toMutableList()
            // After onRefresh the page is 1, so this call replaces products instead of appending
            // to them.
            loadProducts(page)
        }

    }

    override fun onApiError(code: Int, msg: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        }
    }
}

/**
 * Unlike the other callbacks here, it overrides onSuccess rather than onData.
 */
class TopBannersCallback(private val viewModel: HomeViewModel) : ResponseCallback<ProductListData<BerandaTop>?>() {

    override fun onSuccess(data: ProductListData<BerandaTop>?, msg: String) {
        // A null response or null record leaves topBanners unchanged.
        val record = data?.record ?: return
        viewModel.topBanners.value = record.toMutableList()
    }

    override fun onApiError(code: Int, message: String) {
        if (code == 5) {
            VerifyPhoneActivity.start(viewModel.activity)
        }
    }
}
