package app.network.api

import a0.Call
import a0.j0.Body
import a0.j0.Multipart
import a0.j0.POST
import a0.j0.Part
import a0.j0.PartMap
import a0.j0.Path
import w.MultipartBody
import w.RequestBody

interface ApiService
{
    // The path is inserted unescaped, so slashes in it become extra segments resolved against the
    // base URL.
    @POST("{path}")
    fun postForm(
        @Path(
            encoded = true,
            value = "path"
        ) path: String,
        @Body map: Map<String, String>
    ): Call<Any>

    // Sends one file part plus named parts; the signing interceptor omits iv for these bodies.
    @Multipart
    @POST("{path}")
    fun uploadMultipart(
        @Path(
            encoded = true,
            value = "path"
        ) path: String,
        @Part file: MultipartBody.Part, @PartMap map: Map<String, RequestBody>
    ): Call<Any>


}
