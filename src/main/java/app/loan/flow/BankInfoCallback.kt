/*
 * Fills InputBankViewModel with saved bank details. The option list goes to bankList, and the
 * returned fields, indexed by their penomoran code, fill four LiveData values whenever their code
 * is present.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationInfo
import com.garroto.cash.rupiah.pinjaman.entity.BankInfo

class BankInfoCallback(private val viewModel: InputBankViewModel) :
    ResponseCallback<BankInfo?>() {
    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onData(data: BankInfo?, msg: String) {
        data?.run {
            viewModel.bankList.value = optional
            // Index the returned fields by their code
            val map: Map<String?, AuthenticationInfo> = info.associateBy { it.penomoran }
            // The pairing is bankInfoCode to selectedBankName, bankChooseCode to bankCity,
            // bankCityCode to bankBranch and ownerCode to bankAccount. A missing code leaves its
            // LiveData unchanged, while a present code with a null significance sets null.
            if (map.containsKey(viewModel.bankInfoCode))
                viewModel.selectedBankName.value = map[viewModel.bankInfoCode]?.significance
            if (map.containsKey(viewModel.bankChooseCode))
                viewModel.bankCity.value = map[viewModel.bankChooseCode]?.significance
            if (map.containsKey(viewModel.bankCityCode))
                viewModel.bankBranch.value = map[viewModel.bankCityCode]?.significance
            if (map.containsKey(viewModel.ownerCode))
                viewModel.bankAccount.value = map[viewModel.ownerCode]?.significance
        }
    }
}
