package app.dialog

import app.network.api.ResponseCallback

class SubRegionCallback(popup: AddressPopup) : ResponseCallback() {

    val owner: AddressPopup = popup

    /**
     * Replaces the whole list with the child regions. A null result leaves the current list shown.
     */
    override fun onData(t: Any?, msg: String) {
        var list = t as List<Any?>?
        if (list != null) {
            list = v.l.c_2.l(list)

            owner.adapter.setItems(list);
            owner.adapter.notifyDataSetChanged()
        }
    }
}
