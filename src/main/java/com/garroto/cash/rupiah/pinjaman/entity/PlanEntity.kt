/*
 * Pairs a plan number with its loan origination and expiry values.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class  PlanEntity (
    val dateOfExpiry: Long,
    val loanOriginationDate: Long,
    val number: Int
)
