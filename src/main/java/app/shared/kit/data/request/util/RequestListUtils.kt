package app.shared.kit.data.request.util

/**
 * Wraps one [key, value] pair as the list of pairs a request body carries, e.g.
 * ["966", json] becomes [["966", json]] (as the bank fields of InputBankActivity are sent).
 */
fun <T> List<T>.toRequestList(): List<List<T>> = listOf(this)
