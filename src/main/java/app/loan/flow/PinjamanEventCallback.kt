/*
 * Reports every event in an EventData response back through sendEvent with its penomoran, whatever
 * its pattern. A null response or a null event list sends nothing.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.EventData

class PinjamanEventCallback : ResponseCallback<EventData?>() {
    override fun onData(data: EventData?, msg: String) {
        val eventList = data?.event ?: return
        //当前事件
        for (event in eventList) {
            if (event.pattern == "facebook") {
            } else if (event.pattern == "firebase") {
            }
            ApiClient.api.sendEvent(event.penomoran, DefaultCallback())
        }
    }
}
