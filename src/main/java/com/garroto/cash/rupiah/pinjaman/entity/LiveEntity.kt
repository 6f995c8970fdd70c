/*
 * Holds one webSite string; as a data class, two instances compare equal by value.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class LiveEntity(val webSite: String )
