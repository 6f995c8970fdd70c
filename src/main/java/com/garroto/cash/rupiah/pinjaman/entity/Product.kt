package com.garroto.cash.rupiah.pinjaman.entity

/**
 * Nested in OrderDetailsMessage as produce. showLoanCycle is a Double, not an Int.
 */
data class Product(
    val penomoran: Int,
    val pag: String,
    val designation: String,
    val Marking: String,
    val revealTheDefaultValue: Int,
    val showLoanCycle: Double
)
{
    /** Callers read the logo URL as marking; the JSON key stays Marking. */
    @get:JvmName("markingValue")
    val marking: String
        get() = Marking
}
