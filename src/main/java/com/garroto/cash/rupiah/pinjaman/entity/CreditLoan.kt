/*
 * Pairs a CreditNumber and a CreditShiJian as two read-only properties.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class CreditLoan(
    val number: CreditNumber,
    val shijian: CreditShiJian
)
