/*
 * Wraps each server call as a JSON list posted to a fixed path. The typed methods build the list,
 * postData serializes it with JsonUtils, and encrypt turns that JSON into AES/CBC cipher text,
 * sent as Base64 under en_data. The BaseService from RetrofitClient then sends it with the
 * caller's DefaultCallback. Many members are plain aliases of one implementation, so changing that
 * implementation changes every alias. uploadImage alone sends a multipart form without encrypt,
 * and the service is looked up again on every access.
 */
package app.network

import android.content.Context
import android.util.Base64
import android.util.Log
import app.network.api.AppConfig
import app.network.api.BaseService
import app.network.api.DefaultCallback
import app.network.api.RetrofitClient
import app.util.JsonUtils
import java.io.File
import javax.crypto.Cipher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 与服务器交互的方法类
 */

object ApiClient {

    /**
     * 一个为了调用方便的实例
     */
    val fallback = this

    /**
     * instance and api, like fallback above, are all this same object.
     */
    val instance = this
    val api = this

    // built for the host chosen at start, and rebuilt when AppConfig.baseUrl changes
    val service: BaseService
        get() = RetrofitClient.current()
    /**
     * httpClient, httpService and executor return service, so each read calls
     * RetrofitClient.current() again.
     */
    val httpClient: BaseService
        get() = service
    val httpService: BaseService
        get() = service
    val executor: BaseService
        get() = service


    /**
     * The list is nested, so the body before encryption is [["926",2014]].
     */
    fun fetchProducts(callBack: DefaultCallback<*>) {
        postData("/portka/getTheproduct", listOf(listOf("926", 2014)), callBack)
    }


    /**
     * Each product becomes [productId, money, cycle] and its data field is not sent; an empty list
     * posts [].
     */
    fun submitProducts(product: List<LoanConfirmData>, callBack: DefaultCallback<*>) {
        val contents = product.map { listOf(it.productId, it.money, it.cycle) }
        postData("/portka/s1/2/sa", contents, callBack)
    }

    fun fetchConfig(callBack: DefaultCallback<*>) {
        postData("/portka/conf", listOf("895"), callBack)
    }

    fun fetchStatus(callBack: DefaultCallback<*>) {
        postData("/portka/s1/2/rg", listOf("895"), callBack)
    }

    /**
     * loadBanks and queryBank post the same body to the same path as fetchStatus.
     */
    fun loadBanks(callBack: DefaultCallback<*>) = fetchStatus(callBack)

    fun queryBank(callBack: DefaultCallback<*>) = fetchStatus(callBack)

    fun fetchCpt(count: Int, callBack: DefaultCallback<*>) {
        postData("/portka/s1/cpt", listOf("895", count), callBack)
    }

    /**
     * The body is [orderId]; getOrderDetails and queryOrderDetails forward here.
     */
    fun fetchApplicationDetails(orderId: String, callBack: DefaultCallback<*>) {
        postData("/portka/getApplicationDetails", listOf(orderId), callBack)
    }

    fun getOrderDetails(orderId: String, callBack: DefaultCallback<*>) = fetchApplicationDetails(orderId, callBack)

    fun queryOrderDetails(orderId: String, callBack: DefaultCallback<*>) = fetchApplicationDetails(orderId, callBack)

    /**
     * Uses the same path as fetchStatus but a different leading code, followed by orderId, code
     * and number in that order.
     */
    fun submitVerification(orderId: String, code: String, number: String, callBack: DefaultCallback<*>) {
        postData("/portka/s1/2/rg", listOf("896", orderId, code, number), callBack)
    }

    fun bindBankCard(orderId: String, code: String, number: String, callBack: DefaultCallback<*>) =
        submitVerification(orderId, code, number, callBack)

    /**
     * amount is sent as text, e.g. amount 500, money "1000", cycle "7" gives
     * [["500","1000","7","1"]].
     */
    fun checkAmount(amount: Int, money: String, cycle: String, callBack: DefaultCallback<*>) {
        postData("/portka/amountCount", listOf(listOf(amount.toString(), money, cycle, "1")), callBack)
    }

    fun sendEvent(eventId: Int, callBack: DefaultCallback<*>) {
        postData("/portka/event", listOf("896", eventId), callBack)
    }

    /**
     * The list is posted as given, so callers build the nested shape themselves, as
     * ReferrerUploader does with [["813", id]].
     */
    fun setDeviceInfo(list: List<Any>, callBack: DefaultCallback<*>) {
        postData("/portka/setdeviceinfo", list, callBack)
    }

    /**
     * context is unused; the flags become 1 or 0, e.g. a first install in the foreground logs
     * [1,1].
     */
    fun logEstablished(context: Context, isFirstInstall: Boolean, isForeground: Boolean, callBack: DefaultCallback<*>) {
        logEvent("establish", listOf(if (isFirstInstall) 1 else 0, if (isForeground) 1 else 0), callBack = callBack)
    }

    fun log_Start(context: Context, isFirstInstall: Boolean, isForeground: Boolean, callBack: DefaultCallback<*>) =
        logEstablished(context, isFirstInstall, isForeground, callBack)

    /**
     * A String value passes unchanged, any other value goes through JsonUtils.toJson, and the
     * timestamp is taken at call time.
     */
    fun logEvent(event: String, value: Any?, status: Int = 0, callBack: DefaultCallback<*>) {
        postData(
            "/portka/happenLog",
            listOf(listOf(event, if (value is String) value else JsonUtils.toJson(value), System.currentTimeMillis(), status)),
            callBack
        )
    }

    /**
     * context is unused; pageName is wrapped in a one-element list, serialized, and logged under
     * the event become_a_member_of.
     */
    fun logMembership(context: Context, pageName: String, status: Int = 0, callBack: DefaultCallback<*>) {
        postData(
            "/portka/happenLog",
            listOf(listOf("become_a_member_of", JsonUtils.toJson(listOf(pageName)), System.currentTimeMillis(), status)),
            callBack
        )
    }

    // page logs under the names the screens use
    fun logPage(context: Context, pageName: String, status: Int = 0, callBack: DefaultCallback<*>) = logMembership(context, pageName, status, callBack)
    fun trackPage(context: Context, pageName: String, status: Int = 0, callBack: DefaultCallback<*>) = logMembership(context, pageName, status, callBack)
    fun reportPage(context: Context, pageName: String, status: Int = 0, callBack: DefaultCallback<*>) = logMembership(context, pageName, status, callBack)
    fun recordPage(context: Context, pageName: String, status: Int = 0, callBack: DefaultCallback<*>) = logMembership(context, pageName, status, callBack)
    fun log_Reg(context: Context, pageName: String, status: Int = 0, callBack: DefaultCallback<*>) = logMembership(context, pageName, status, callBack)

    /**
     * operation is inserted at index 0 before args, so ("x","a","b") posts [["x","a","b"]].
     */
    fun consumerOperation(callBack: DefaultCallback<*>, operation: String, vararg args: String) {
        val list = args.toMutableList()
        list.add(0, operation)
        postData("/portka/consumerOperation", listOf(list), callBack)
    }


    // uploads an image file (e.g. the KTP photo) with its type as a multipart form
    fun uploadImage(file: File, type: String, callBack: DefaultCallback<*>) {
        // The part is always named file and typed image/jpeg, whatever the file holds.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        val fields = mapOf("type" to type.toRequestBody("text/plain".toMediaTypeOrNull()))
        // Goes straight to RetrofitClient.current(), so this body is not encrypted.
        RetrofitClient.current().uploadWithCallback("/portka/upload", part, fields, callBack)
    }

    /**
     * request and post both forward to postData unchanged.
     */
    fun request(requestUrl: String, data: List<Any>, callBack: DefaultCallback<*>) = postData(requestUrl, data, callBack)

    fun post(requestUrl: String, data: List<Any>, callBack: DefaultCallback<*>) = postData(requestUrl, data, callBack)

    fun postData(requestUrl: String, data: List<Any>, callBack: DefaultCallback<*>) {
        val startData = JsonUtils.toJson(data)
        // Only the path is logged under the tag params, not the data.
        Log.e("params", requestUrl)
        if (null != service) {
            // If encrypt throws, the exception reaches the caller and nothing is sent.
            service.postWithCallback(requestUrl, encrypt(startData), callBack)
        }
    }

    // AES/CBC 加密请求数据，结果以 Base64 放入 en_data 字段
    fun encrypt(json: String): Map<String, String> {
        // A new Cipher is created on every call, so no cipher state is shared between calls.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(AppConfig.IV))
        // PKCS5 padding rounds up to whole 16-byte blocks, so a 20-byte JSON gives 32 bytes, which
        // become 44 Base64 characters.
        val encrypted = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the Base64 on one line without breaks.
        return mapOf("en_data" to Base64.encodeToString(encrypted, Base64.NO_WRAP))
    }

    /**
     * toRequestMap, buildParams and toParamMap all forward to encrypt.
     */
    fun toRequestMap(json: String) = encrypt(json)

    fun buildParams(json: String) = encrypt(json)

    fun toParamMap(json: String) = encrypt(json)

}
