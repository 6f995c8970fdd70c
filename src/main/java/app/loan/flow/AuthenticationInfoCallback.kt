/*
 * Spreads an authentication response over AuthenticationViewModel. The verify count is published
 * first, then each info entry is looked up by its penomoran against the view model's codes and
 * routed to the matching LiveData. A null response changes nothing.
 */
package app.loan.flow

import android.text.TextUtils
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationEntity

class AuthenticationInfoCallback(private val viewModel: AuthenticationViewModel) :
    ResponseCallback<AuthenticationEntity?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: AuthenticationEntity?, msg: String) {
        data?.also {
            viewModel.completionCount.value = it.verify
            // Keys the entries by penomoran; if two entries share a key, the later one wins.
            val infoMap = it.info.associateBy { info -> info.penomoran }
            // A code with no entry leaves its LiveData untouched rather than clearing it.
            if (infoMap.containsKey(viewModel.ktpCode)) {
                viewModel.ktpResult.value = infoMap[viewModel.ktpCode]?.significance
            }
            if (infoMap.containsKey(viewModel.selfieCode)) {
                viewModel.selfieResult.value = infoMap[viewModel.selfieCode]?.significance
            }
            if (infoMap.containsKey(viewModel.phoneCode)) {
                viewModel.phoneResult.value = infoMap[viewModel.phoneCode]?.significance
            }
            if (infoMap.containsKey(viewModel.bankCode)) {
                viewModel.bankResult.value = infoMap[viewModel.bankCode]?.significance
            }
            // For this code and the next two, the entry's optional list is always published, but
            // the entry itself is published only when its ebook is non-empty.
            if (infoMap.containsKey(viewModel.incomeCode)) {
                infoMap[viewModel.incomeCode]?.let { data ->
                    viewModel.ktpChoices.value = data.optional

                    if (!TextUtils.isEmpty(data.ebook)) {
                        viewModel.ktpInfo.value = data
                    }
                }
            }
            if (infoMap.containsKey(viewModel.addressCode)) {
                infoMap[viewModel.addressCode]?.let { data ->
                    viewModel.selfieChoices.value = data.optional

                    if (!TextUtils.isEmpty(data.ebook)) {
                        viewModel.selfieInfo.value = data
                    }
                }
            }
            if (infoMap.containsKey(viewModel.referenceCode)) {
                infoMap[viewModel.referenceCode]?.let { data ->
                    viewModel.phoneChoices.value = data.optional

                    if (!TextUtils.isEmpty(data.ebook)) {
                        viewModel.phoneInfo.value = data
                    }
                }
            }
        }
    }
}
