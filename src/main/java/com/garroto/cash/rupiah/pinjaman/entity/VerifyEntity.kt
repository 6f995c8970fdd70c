/*
 * Plain class, not a data class, so instances compare by identity; phone can be reassigned.
 */
package com.garroto.cash.rupiah.pinjaman.entity

class VerifyEntity(val comeHere: String, var phone: String)
