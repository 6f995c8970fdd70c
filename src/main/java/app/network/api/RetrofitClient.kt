package app.network.api

import a0.Call
import a0.Callback
import a0.Retrofit
import a0.i0.a.GsonConverterFactory
import android.util.Log
import w.OkHttpClient
import w.p0.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class RetrofitClient : BaseService()
{
    private val signingInterceptor = SigningInterceptor()
    private val httpClient = run {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        Log.i("TAG==>", "RetrofitInstanceImpl: ${AppConfig.baseUrl}")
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
            .baseUrl(AppConfig.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    private val apiService: ApiService = retrofit.create(ApiService::class.java)
    /**
     * Holds only the most recently posted call; each postWithCallback replaces it.
     */
    private var pendingCall: Call<Any>? = null
    /**
     * Enqueues the stored call again with a new callback; does nothing before the first post.
     */
    fun enqueuePending(callBack: DefaultCallback<*>)
    {
        try
        {
            if (pendingCall != null)
            {
                pendingCall!!.enqueue(callBack as Callback<Any>)
            }
        } catch (e: Exception)
        {
        }
    }

    fun postWithCallback(
        path: String,
        fields: Map<String, String>,
        callBack: DefaultCallback<*>
    )
    {
        pendingCall = apiService.postForm(path, fields)
        try
        {
            // The unchecked cast lets any DefaultCallback receive the untyped response.
            pendingCall!!.enqueue(callBack as Callback<Any>)
        } catch (e: Exception)
        {

        }
    }
}
