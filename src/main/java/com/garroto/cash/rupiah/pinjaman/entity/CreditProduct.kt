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
     * Initial "0" isn't empty, so defaultLoan applies only after being set to "".
     */
    var money: String = "0"
        get() = field.ifEmpty { defaultLoan.number.toString() }
    var time: String = "0"
        get() = field.ifEmpty { defaultLoan.shijian.toString() }
}
