/*
 * Holds one contact as three mutable strings.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class ContactEntity(
    var name: String,
    var gx: String,
    var number: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var gxtag: Int = 0
}
