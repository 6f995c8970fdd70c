/*
 * Holds a Long number, two strings and a Double taux as immutable values.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class ApplyForDefault(
        val number: Long,
        val servicecharge: String,
        val shijian: String,
        val taux: Double,
)
