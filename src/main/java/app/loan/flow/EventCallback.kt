/*
 * Reports every event in the reply back to the server by its penomoran, using a DefaultCallback.
 * Each event is sent the same way whatever its pattern is, and a null reply or null list sends
 * nothing.
 */
package app.loan.flow

import app.network.ApiClient
import app.network.api.DefaultCallback
import app.network.api.ResponseCallback
import com.garroto.cash.rupiah.pinjaman.entity.EventData

class EventCallback : ResponseCallback<EventData?>() {


    override fun onData(data: EventData?, msg: String) {
        data?.event?.forEach {
            when (it.pattern) {
                "facebook" -> {
                }
                "firebase" -> {
                }
            }
            ApiClient.sendEvent(it.penomoran, DefaultCallback())
        }
    }
}
