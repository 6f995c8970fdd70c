package app.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson helpers for request payloads.
 */
object JsonUtils {

    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    // the payload list of a request, e.g. buildParams(id) -> [id]
    fun buildParams(vararg params: Any): List<Any> = listOf(*params)
}
