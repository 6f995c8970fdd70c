/*
 * Data class whose repayGuide is typed Any, so readers must cast it before use.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class RepaymentCode(
    val expireTime: Int, val loanAccount: String, val number: Int,
    val repayGuide: Any,
    val repayName: String
)
