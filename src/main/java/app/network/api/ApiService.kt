/*
 * Declares the two Retrofit endpoints: a JSON-body post and a multipart upload. Both go to a
 * caller-given path and return an untyped Call for the caller to enqueue.
 */
package app.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ApiService
{
    // encoded = true inserts the path as given, so a value like "user/login" keeps its slash
    // unescaped.
    @POST("{path}")
    fun postForm(
        @Path(
            encoded = true,
            value = "path"
        ) path: String,
        @Body map: Map<String, String>
    ): Call<Any>

    @Multipart
    @POST("{path}")
    fun uploadMultipart(
        @Path(
            encoded = true,
            value = "path"
        ) path: String,
        @Part file: MultipartBody.Part, @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): Call<Any>


}
