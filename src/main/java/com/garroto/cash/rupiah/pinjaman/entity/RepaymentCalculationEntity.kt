/*
 * Read-only data class mixing Int, Long and String values; the String amounts must be parsed
 * before any arithmetic.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class RepaymentCalculationEntity(
    val adminAmount: Int,
    val amount: String,
    val dateOfExpiry: Long,
    val delayTerm: String,
    val delayTermUnit: Int,
    val expiryAmount: String,
    val interestAmount: String,
    val number: Int
)
