/*
 * Data class of two strings, both var, so they can be changed after construction.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class RecordItem(
    var password: String,
    var designation: String,
)
