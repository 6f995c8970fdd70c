package app.dialog

import app.network.api.ResponseCallback

class RootRegionCallback(popup: AddressPopup) : ResponseCallback() {

    val owner: AddressPopup = popup
    /**
     * Handled like SubRegionCallback. A null result keeps whatever the adapter already holds.
     */
    override fun onData(t: Any?, msg: String) {
        var list = t as List<Any?>?
        if (list != null) {
            list = v.l.c_2.l(list)

            owner.adapter.setItems(list)
            owner.adapter.notifyDataSetChanged()
        }
    }
}
