/*
 * A plain class, so instances compare by identity and not by productId.
 */
package com.garroto.cash.rupiah.pinjaman.entity

class ApplyForLoan(
        val productId: Int,
)
