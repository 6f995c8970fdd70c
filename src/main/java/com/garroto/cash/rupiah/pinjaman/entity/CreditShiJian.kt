/*
 * Holds a mutable map from String keys to Long values, plus pattern and unit.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class CreditShiJian(
    val dateOfExpiry: MutableMap<String,Long>,
    val pattern: Int,
    val unit: Int
)
