/*
 * Replaces the popup's list with the child regions of the last tap. A null response keeps the
 * previous level's items on screen.
 */
package app.dialog

import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.ProvinceEntity

class SubRegionCallback(popup: AddressPopup) : ResponseCallback<List<ProvinceEntity>>() {

    val owner: AddressPopup = popup

    override fun onData(t: List<ProvinceEntity>?, msg: String) {
        var list = t
        if (list != null) {
            list = list.toMutableList()

            owner.adapter.setItems(list);
            owner.adapter.notifyDataSetChanged()
        }
    }
}
