package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Payload and display helpers: request lists, JSON text, rupiah amounts and dates.
 */
object CoroutineUtils {

    fun buildParams(vararg params: Any): List<Any> = listOf(*params)

    fun paramsOf(vararg params: Any): List<Any> = listOf(*params)

    fun toJson(value: Any?): String = JsonUtils.toJson(value)

    // the JSON text of a payload list; ApiClient.toRequestMap then encrypts it
    fun paramsToJson(params: List<Any>): String = JsonUtils.toJson(params)

    // digits grouped the Indonesian way: 1500000 -> "1.500.000"; blank for no value
    fun formatLong(value: Any?): String {
        val number = when (value) {
            null -> return ""
            is Number -> value.toDouble()
            else -> value.toString().trim().toDoubleOrNull() ?: return value.toString()
        }
        val symbols = java.text.DecimalFormatSymbols(Locale("in", "ID"))
        symbols.groupingSeparator = '.'
        symbols.decimalSeparator = ','
        return java.text.DecimalFormat("#,##0.##", symbols).format(number)
    }

    // amounts in rupiah as grouped digits ("1.500.000"); blank for no value
    fun formatAmount(value: Any?): String = formatLong(value)

    fun formatMoney(value: Any?): String = formatAmount(value)

    // epoch milliseconds -> "dd-MM-yyyy"
    fun formatDate(time: Any?): String {
        val millis = when (time) {
            null -> return ""
            is Number -> time.toLong()
            else -> time.toString().toLongOrNull() ?: return time.toString()
        }
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(millis))
    }
}
