package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.util.Log
import app.network.api.DefaultCallback
import com.google.gson.Gson
import com.garroto.cash.rupiah.pinjaman.util.http.ResponseData
import retrofit2.Call
import retrofit2.Response

/**
 * Only a successful response whose error_code is 0 calls onHostOk, with "ok". Every other outcome
 * calls onHostFailed: an HTTP error, a null body, a nonzero code or a transport failure.
 */
class PingCallback(
    private val onHostFailed: () -> Unit,
    private val onHostOk: (String) -> Unit
) : DefaultCallback<ResponseData<Int>>() {

    override fun onResponse(call: Call<ResponseData<Int>>, response: Response<ResponseData<Int>>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val body: Any? = response.body()
            val json = Gson().toJson(body)
            val url = call.request().url.toString()
            val bodyJson = Gson().toJson(call.request().body)
            Log.e(
                "onSuccess",
                "<------------------------------------------------>\n" +
                        url + '\n' +
                        bodyJson + '\n' +
                        call.request().method + '\n' +
                        json + '\n' +
                        "\$<------------------------------------------------>"
            )

            // Gson can deliver a map instead of ResponseData when the generic type is lost. A
            // round trip through JSON turns it back into ResponseData<Int>.
            @Suppress("UNCHECKED_CAST")
            val data: ResponseData<Int>? = if (body is Map<*, *>) {
                // A body delivered as a raw map is converted back through JSON
                val jsonString = Gson().toJson(body)
                Gson().fromJson(jsonString, PingResponseType().type)
            } else {
                body as ResponseData<Int>?
            }

            if(data == null){
                onHostFailed()
            }else{
                if (data.error_code != 0) {
                    onHostFailed()
                } else {
                    onHostOk("ok")
                }
            }
        } else {
            onHostFailed()
        }
    }

    override fun onFailure(call: Call<ResponseData<Int>>, t: Throwable) {
        super.onFailure(call, t)
        Log.i("TAG==>", "onFailure: ")
        // A transport failure is treated the same as a nonzero error_code.
        onHostFailed()
    }
}
