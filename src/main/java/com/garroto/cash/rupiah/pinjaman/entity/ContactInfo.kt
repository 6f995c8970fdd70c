/*
 * Pairs one AuthenticationInfo with a list of AuthenticationChooseInfo options.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class ContactInfo(
    val info: AuthenticationInfo,
    val optional: List<AuthenticationChooseInfo>)
