package com.garroto.cash.rupiah.pinjaman.entity

/**
 * Holds lists of AuthenticationInfo and BankChooseInfo. The loan field is typed Any, so its shape
 * is never checked.
 */
data class BankInfo(
    val info: List<AuthenticationInfo>,
    val loan: Any,
    val optional: List<BankChooseInfo>
)
