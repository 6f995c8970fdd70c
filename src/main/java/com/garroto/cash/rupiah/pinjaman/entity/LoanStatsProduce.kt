package com.garroto.cash.rupiah.pinjaman.entity

/**
 * Fee and position are Int while servicecharge and uangyangnyata are Long, so mixing them widens
 * to Long.
 */
data class LoanStatsProduce (
    val Fee: Int,
    val Marking: String,
    val dateOfExpiry: String,
    val designation: String,
    val number: Long,
    val position:Int,
    val productSerialNumber:Int,
    val servicecharge: Long,
    val shijian: Int,
    val uangyangnyata: Long
        )
{
    /** Callers read marking and fee; the JSON keys stay Marking and Fee. */
    @get:JvmName("markingValue")
    val marking: String
        get() = Marking
    @get:JvmName("feeValue")
    val fee: Int
        get() = Fee
}
