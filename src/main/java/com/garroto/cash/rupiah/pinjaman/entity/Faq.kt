/*
 * A plain class rather than a data class, so two instances compare equal only by reference.
 */
package com.garroto.cash.rupiah.pinjaman.entity

class Faq(val title: String, val content: String)
