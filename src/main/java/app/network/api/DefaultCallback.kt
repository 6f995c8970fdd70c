package app.network.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both callbacks do nothing, so subclasses override only the outcomes they handle.
 */
// The unused parameter only keeps the constructor apart from the no-type-argument factory below.
open class DefaultCallback<T>(unused: Unit = Unit) : Callback<T> {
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

/**
 * A fire-and-forget callback for calls whose reply nobody reads: `DefaultCallback()`.
 */
fun DefaultCallback(): DefaultCallback<Any?> = DefaultCallback<Any?>()
