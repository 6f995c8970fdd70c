package app.network.api

import a0.Call
import a0.Callback
import a0.Response
import com.garroto.cash.rupiah.pinjaman.util.http.ResponseData

/**
 * Both callbacks do nothing, so subclasses override only the outcomes they handle.
 */
open class DefaultCallback<T : ResponseData<*>?> : Callback<T> {
    override fun onResponse(
        call: Call<T>,
        response: Response<T>
    ) {}

    override fun onFailure(
        call: Call<T>,
        t: Throwable
    ) {
    }
}
