/*
 * Immutable data class of five values; two instances are equal when all five match.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class ProvinceEntity(
    val designation: String,
    val pattern:String,
    val penomoran: Int,
    val pid: Int,
    val postcode: String,
)
