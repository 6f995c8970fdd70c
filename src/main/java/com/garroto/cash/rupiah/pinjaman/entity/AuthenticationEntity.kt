/*
 * Holds a list of AuthenticationInfo with an Int verify value, compared by value.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class AuthenticationEntity(
        val info: List<AuthenticationInfo>,
        val verify: Int,
)
