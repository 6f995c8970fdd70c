package com.garroto.cash.rupiah.pinjaman.entity

/**
 * Body properties money and time are left out of equals, hashCode and copy.
 */
data class CreditProduct(
    val Marking: String,
    val designation: String,
    val penomoran: Int,
    var must: Int = 0,
    val defaultLoan: DefaultLoan,
    val rangeLoan: MutableList<RangeLoan>
) {
    /**
     * Gson skips these initialisers, so a null field reads as the initial "0".
     * Initial "0" isn't empty, so defaultLoan applies only after being set to "".
     */
    var money: String = "0"
        get() = ((field as String?) ?: "0").ifEmpty { defaultLoan.number.toString() }
    var time: String = "0"
        get() = ((field as String?) ?: "0").ifEmpty { defaultLoan.shijian.toString() }

    /** Callers read the logo URL as marking; the JSON key stays Marking. */
    @get:JvmName("markingValue")
    val marking: String
        get() = Marking
}
