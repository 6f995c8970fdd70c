/*
 * One option made of two strings, kept in the list BankInfo.optional.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class BankChooseInfo(
    val ebook: String,
    val significance: String
)
