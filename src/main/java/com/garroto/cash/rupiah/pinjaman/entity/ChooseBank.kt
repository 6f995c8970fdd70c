package com.garroto.cash.rupiah.pinjaman.entity

/**
 * penomoran is a String here but an Int in BerandaTop.
 */
data class ChooseBank(
    val Marking: String,
    val designation: String,
    val penomoran: String)
{
    /** Callers read the logo URL as marking; the JSON key stays Marking. */
    @get:JvmName("markingValue")
    val marking: String
        get() = Marking
}
