/*
 * Bundles an ApplyForDefault and an ApplyForLoan with the completion and first values.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class ApplyForData(
        val completion: List<Int>,
        val default: ApplyForDefault,
        val first: Int,
        val loan: ApplyForLoan,
)
