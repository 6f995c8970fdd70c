/*
 * Describes one event; unlike the other entities, pattern here is a String, not an Int.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class EventEntity(
    val designation: String,
    val pattern: String,
    val penomoran: Int
)
