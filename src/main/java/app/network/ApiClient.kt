package app.network

import android.content.Context
import android.util.Base64
import android.util.Log
import app.network.api.AppConfig
import app.network.api.BaseService
import app.network.api.DefaultCallback
import app.network.api.RetrofitClient
import app.util.JsonUtils
import javax.crypto.Cipher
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

    private var service: BaseService = RetrofitClient()


    fun fetchProducts(callBack: DefaultCallback<*>) {
        postData("/portka/getTheproduct", listOf(listOf("926", 2014)), callBack)
    }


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

    fun fetchCpt(count: Int, callBack: DefaultCallback<*>) {
        postData("/portka/s1/cpt", listOf("895", count), callBack)
    }

    fun fetchApplicationDetails(orderId: String, callBack: DefaultCallback<*>) {
        postData("/portka/getApplicationDetails", listOf(orderId), callBack)
    }

    fun submitVerification(orderId: String, code: String, number: String, callBack: DefaultCallback<*>) {
        postData("/portka/s1/2/rg", listOf("896", orderId, code, number), callBack)
    }

    fun checkAmount(amount: Int, money: String, cycle: String, callBack: DefaultCallback<*>) {
        postData("/portka/amountCount", listOf(listOf(amount.toString(), money, cycle, "1")), callBack)
    }

    fun sendEvent(eventId: Int, callBack: DefaultCallback<*>) {
        postData("/portka/event", listOf("896", eventId), callBack)
    }

    fun setDeviceInfo(list: List<Any>, callBack: DefaultCallback<*>) {
        postData("/portka/setdeviceinfo", list, callBack)
    }

    fun logEestablished(context: Context, isFirstInstall: Boolean, isForeground: Boolean, callBack: DefaultCallback<*>) {
        logEvent("establish", listOf(if (isFirstInstall) 1 else 0, if (isForeground) 1 else 0), callBack = callBack)
    }

    fun logEvent(event: String, value: Any?, status: Int = 0, callBack: DefaultCallback<*>) {
        postData(
            "/portka/happenLog",
            listOf(listOf(event, if (value is String) value else JsonUtils.toJson(value), System.currentTimeMillis(), status)),
            callBack
        )
    }

    fun logMembership(context: Context, pgaeName: String, status: Int = 0, callBack: DefaultCallback<*>) {
        postData(
            "/portka/happenLog",
            listOf(listOf("become_a_member_of", JsonUtils.toJson(listOf(pgaeName)), System.currentTimeMillis(), status)),
            callBack
        )
    }

    fun consumerOperation(callBack: DefaultCallback<*>, operation: String, vararg args: String) {
        val list = args.toMutableList()
        list.add(0, operation)
        postData("/portka/consumerOperation", listOf(list), callBack)
    }


    fun postData(requestUrl: String, data: List<Any>, callBack: DefaultCallback<*>) {
        val startData = JsonUtils.toJson(data)
        Log.e("params", startData)
        if (null != service) {
            service.postWithCallback(requestUrl, encrypt(startData), callBack)
        }
    }

    // AES/CBC 加密请求数据，结果以 Base64 放入 en_data 字段
    fun encrypt(json: String): Map<String, String> {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val keySpec = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(AppConfig.IV))
        val encrypted = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
        return mapOf("en_data" to Base64.encodeToString(encrypted, Base64.NO_WRAP))
    }

}
