/*
 * Pairs a Long with an Int list; val fixes only the reference, so the list contents can still
 * change.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class RangeLoan(
    val number: Long,
    val shijian: MutableList<Int>,
)
