/*
 * Holds four immutable strings: designation, full name, loan account and password.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class CreditBank(
    val designation: String,
    val fullName: String,
    val loanAccount: String,
    val password: String
)
