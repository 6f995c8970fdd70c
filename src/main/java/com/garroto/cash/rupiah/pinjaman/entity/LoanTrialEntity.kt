package com.garroto.cash.rupiah.pinjaman.entity

/**
 * Unlike LoanStatsProduce, number and shijian are Strings here and Fee is Long.
 */
data class LoanTrialEntity (
    val Fee: Long,
    val aggregateamount: Long,
    val dateOfExpiry: String,
    val number: String,
    val record: String,
    val servicecharge: Long,
    val shijian: String,
    val taux:String,
    val uangyangnyata: Long,
    val unitwaktu: String
        )
{
    /** Callers read the fee as fee; the JSON key stays Fee. */
    @get:JvmName("feeValue")
    val fee: Long
        get() = Fee
}
