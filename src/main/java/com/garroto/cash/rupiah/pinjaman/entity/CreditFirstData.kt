/*
 * Groups a mutable list of CreditProduct entries with a pattern number, bank name, bank account
 * and button text.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class CreditFirstData(
    val produce: MutableList<CreditProduct>,
    val pattern: Int,
    val goOver: String,
    val designation: String,
    val bankName: String,
    val akunBank: String,
    val buttonText: String
)
