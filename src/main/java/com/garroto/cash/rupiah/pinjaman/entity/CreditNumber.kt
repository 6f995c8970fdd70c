/*
 * Carries an Int pattern alongside a read-only list of Long values.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class CreditNumber(
    val pattern: Int,
    val values: List<Long>
)
