package app.network.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class RetrofitClient : BaseService()
{
    companion object
    {
        private var current: RetrofitClient? = null

        /**
         * The client for the current AppConfig.baseUrl; a new one is built whenever the host changes.
         */
        @Synchronized
        fun current(): RetrofitClient
        {
            val client = current
            if (client != null && client.baseUrl == AppConfig.baseUrl)
            {
                return client
            }
            return RetrofitClient().also { current = it }
        }
    }

    val baseUrl = AppConfig.baseUrl
    private val signingInterceptor = SigningInterceptor()
    private val httpClient = run {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        Log.i("TAG==>", "RetrofitClient: ${AppConfig.baseUrl}")
        // Interceptors run in the order added, so the body logger sees the request after the
        // signing cookies are attached.
        val builder = OkHttpClient.Builder()
            .dns(DnsResolver())
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(signingInterceptor)
            .addInterceptor(logging)
        builder.build()
    }
    private val retrofit = run {
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            // callbacks run on the main thread, as on a device
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
    private val apiService: ApiService = retrofit.create(ApiService::class.java)
    /**
     * Holds only the most recently posted call; each postWithCallback replaces it.
     */
    private var pendingCall: Call<Any>? = null
    /**
     * Enqueues a copy of the stored call with a new callback; does nothing before the first post.
     */
    fun enqueuePending(callBack: DefaultCallback<*>)
    {
        try
        {
            if (pendingCall != null)
            {
                pendingCall!!.clone().enqueue(callBack as Callback<Any>)
            }
        } catch (e: Exception)
        {
        }
    }

    override fun postWithCallback(
        path: String,
        fields: Map<String, String>,
        callBack: DefaultCallback<*>
    )
    {
        // Enqueued through a local, since a post from another thread may replace pendingCall meanwhile.
        val call = apiService.postForm(path, fields)
        pendingCall = call
        try
        {
            // The unchecked cast lets any DefaultCallback receive the untyped response.
            call.enqueue(callBack as Callback<Any>)
        } catch (e: Exception)
        {

        }
    }

    /**
     * Multipart upload (a file part plus named text parts); the body is sent as is, not encrypted.
     */
    fun uploadWithCallback(
        path: String,
        file: MultipartBody.Part,
        parts: Map<String, RequestBody>,
        callBack: DefaultCallback<*>
    )
    {
        try
        {
            apiService.uploadMultipart(path, file, parts).enqueue(callBack as Callback<Any>)
        } catch (e: Exception)
        {

        }
    }
}

typealias RetrofitFactory = RetrofitClient

typealias HttpServiceImpl = RetrofitClient
