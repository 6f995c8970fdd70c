/*
 * Spreads a response made of info entries into AddressViewModel's LiveData. The entries are
 * indexed by their penomoran field, and each key string on the view model picks one entry. Two
 * keys post the whole entry, three post its significance text, and four supply ebook values that
 * are gathered into a single AddressEntity.
 */
package app.loan.flow

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.AddressEntity
import com.garroto.cash.rupiah.pinjaman.entity.AuthenticationInfo
import com.garroto.cash.rupiah.pinjaman.entity.BasicInfo

class AddressInfoCallback(private val viewModel: AddressViewModel) : ResponseCallback<BasicInfo?>() {

    override fun onStart() {
        viewModel.activity.hideLoading()
    }

    override fun onSuccess(data: BasicInfo?, msg: String) {
        // A null response or a null info list returns here, so no LiveData is touched.
        val infoList = data?.info ?: return
        // associateBy keeps the last entry when two entries share a penomoran, so duplicate
        // entries collapse to the later one.
        val lookup = infoList.associateBy { it.penomoran }

        if (lookup.containsKey(viewModel.keyStepOne)) {
            viewModel.stepOneInfo.value = lookup[viewModel.keyStepOne]
        }
        if (lookup.containsKey(viewModel.keyStepTwo)) {
            viewModel.stepTwoInfo.value = lookup[viewModel.keyStepTwo]
        }
        if (lookup.containsKey(viewModel.keyStepThree)) {
            viewModel.stepThreeText.value = lookup[viewModel.keyStepThree]?.significance
        }
        if (lookup.containsKey(viewModel.keyStepFour)) {
            viewModel.stepFourText.value = lookup[viewModel.keyStepFour]?.significance
        }

        // The address is posted even when none of the four keys is present. Absent parts keep
        // whatever AddressEntity's constructor sets, and a present entry with a null ebook becomes
        // an empty string.
        val address = AddressEntity()
        if (lookup.containsKey(viewModel.keyProvince)) {
            address.province = lookup[viewModel.keyProvince]?.ebook ?: ""
        }
        if (lookup.containsKey(viewModel.keyCity)) {
            address.city = lookup[viewModel.keyCity]?.ebook ?: ""
        }
        if (lookup.containsKey(viewModel.keyCounty)) {
            address.county = lookup[viewModel.keyCounty]?.ebook ?: ""
        }
        if (lookup.containsKey(viewModel.keyVillage)) {
            address.village = lookup[viewModel.keyVillage]?.ebook ?: ""
        }
        viewModel.addressResult.value = address

        if (lookup.containsKey(viewModel.keyStepNine)) {
            viewModel.stepNineText.value = lookup[viewModel.keyStepNine]?.significance
        }
    }
}
