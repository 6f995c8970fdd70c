package app.network.api

/**
 * Base type of the transport: posts a form to a path; RetrofitClient extends it.
 */
abstract class BaseService
{
    abstract fun postWithCallback(path: String, fields: Map<String, String>, callBack: DefaultCallback<*>)

    fun post(path: String, fields: Map<String, String>, callBack: DefaultCallback<*>) = postWithCallback(path, fields, callBack)
}
