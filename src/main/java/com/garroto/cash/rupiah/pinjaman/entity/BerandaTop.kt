/*
 * Holds one record's amounts, contract and product identifiers, integer status codes and Long
 * timestamps, with a nested Product value.
 */
package com.garroto.cash.rupiah.pinjaman.entity

/**
 * As a data class, its equals, hashCode, copy and toString use all twenty-three constructor
 * properties.
 */
data class BerandaTop(
    val Fee: Int,
    val accountType: String,
    val amount: Int,
    val appId: Int,
    val contractNumber: String,
    val creditCardNumbers: String,
    val dateOfExpiry: Long,
    val dateOfSubmission: Long,
    val favorSn: String,
    val kontrakUrl: String,
    val loanExtendedId: String,
    val loanOriginationDate: Long,
    val numberManager: String,
    val outProductId: String,
    val penomoran: Int,
    val produce: Product,
    val productId: Int,
    val productSerialNumber: Int,
    val repayAmount: Int,
    val shijian: Int,
    val stateOfAffairs: Int,
    val sukuBungaPinjaman: String,
    val unitwaktu: Int
)
