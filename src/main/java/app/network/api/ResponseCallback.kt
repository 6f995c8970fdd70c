/*
 * Turns a Retrofit reply wrapped in ResponseData into typed hooks for subclasses. onResponse logs
 * the exchange and then routes it: a non-2xx reply is only logged, a missing body goes to onError,
 * a nonzero error_code goes to onApiError, and a zero code goes to onData with the body converted
 * to the subclass's type argument. Transport failures reach onError through onFailure. onStart
 * runs first on both paths, and onData and onApiError forward to onSuccess and onFailed by
 * default.
 */
package app.network.api

import retrofit2.Call
import retrofit2.Response
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garroto.cash.rupiah.pinjaman.util.http.ResponseData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class ResponseCallback<T> : DefaultCallback<ResponseData<T>>()
{
    override fun onResponse(call: Call<ResponseData<T>>, response: Response<ResponseData<T>>)
    {
        onStart()
        // A non-success HTTP status ends here after logging, so no outcome hook after onStart is
        // called.
        if (!response.isSuccessful)
        {

            val requestUrl = call.request().url.toString()
            val requestData = Gson().toJson(call.request().body)
            Log.e(
                "Success error",
                "<------------------------------------------------>\n" +
                        "$requestUrl\n" +
                        "$requestData\n" +
                        "${call.request().method}\n" +
                        "${response.raw().message}" +
                        "\n" +
                        "<------------------------------------------------>"
            )
            return
        }

        val result: Any? = response.body()
        val responseJson = Gson().toJson(result)
        val requestUrl = call.request().url.toString()
        val requestData = Gson().toJson(call.request().body)


        Log.e(
            "onSuccess",
            "<------------------------------------------------>\n" +
                    "$requestUrl\n" +
                    "$requestData\n" +
                    "${call.request().method}\n" +
                    "${responseJson}\n" +
                    "$<------------------------------------------------>")

        try
        {
            val responseData: Any? = response.body()
            // A body that arrived as a Map is serialized again and read back through
            // ResponseTypeToken, so its fields fill a ResponseData.
            val result: ResponseData<T>? = if (responseData is Map<*,*>){
                val json = Gson().toJson(responseData)
                Gson().fromJson(json, ResponseTypeToken().type)
            } else {
                responseData as ResponseData<T>?
            }
            if (result == null)
            {
                onError(NullPointerException("empty response body"))
                return
            }

            if (result.error_code == 0)
            {

                // Object or array bodies are held as maps and lists, so a JSON round trip rebuilds
                // them as the type dataType() finds; for example, a subclass of
                // ResponseCallback<User> receives a User. Scalars are cast as they are.
                if (result.body is Map<*, *> || result.body is Collection<*>)
                {
                    val json: String = Gson().toJson(result.body)
                    val cls = dataType()
                    val obj: T = Gson().fromJson(json, cls)
                    onData(obj, result.message)
                } else
                {
                    onData(result.body as T, result.message)
                }


            } else
            {
                onApiError(result.error_code, result.message)

            }
        } catch (e: ClassCastException)
        {
            e.printStackTrace()
            onApiError(0, "Type conversion failed")
        }catch (e: Exception)
        {
            e.printStackTrace()
            onApiError(0, "Data parsing failed")
        }

    }

    override fun onFailure(call: Call<ResponseData<T>>, t: Throwable)
    {
        onStart()
        onError(t)
        t.printStackTrace()
    }

    open fun onData(data: T?, msg: String)
    {
        onSuccess(data, msg)
    }

    open fun onSuccess(data: T?, msg: String)
    {

    }

    open fun onApiError(code: Int, msg: String)
    {
        onFailed(code, msg)
    }

    open fun onFailed(code: Int, msg: String)
    {

    }

    open fun onError(e: Throwable)
    {

    }
    open fun onStart()
    {

    }
    /**
     * Gson type for the envelope with an untyped body, so the body stays as maps, lists or
     * primitives until it is converted.
     */
    class ResponseTypeToken : TypeToken<ResponseData<Any?>>()
    {

    }

    /**
     * The type argument given to ResponseCallback by this callback's class (or one of its
     * superclasses); Object when none is concrete.
     */
    private fun dataType(): Type
    {
        var c: Class<*> = this.javaClass
        // Climbs to the class that directly extends ResponseCallback. An object declared as
        // ResponseCallback<List<Item>>() stops at once, and List<Item> becomes its type argument.
        while (c.superclass != null && c.superclass != ResponseCallback::class.java)
        {
            c = c.superclass
        }
        val type = c.genericSuperclass
        return if (type is ParameterizedType) type.actualTypeArguments[0] else Any::class.java
    }
}
