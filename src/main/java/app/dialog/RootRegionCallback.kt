/*
 * Loads the first region level. A non-null response is copied into the popup's adapter and
 * redrawn, while null leaves the list unchanged.
 */
package app.dialog

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProvinceEntity

class RootRegionCallback(popup: AddressPopup) : ResponseCallback<List<ProvinceEntity>>() {

    val owner: AddressPopup = popup
    override fun onData(t: List<ProvinceEntity>?, msg: String) {
        var list = t
        if (list != null) {
            list = list.toMutableList()

            owner.adapter.setItems(list)
            owner.adapter.notifyDataSetChanged()
        }
    }
}
