package com.garroto.cash.rupiah.pinjaman.entity

/**
 * A plain class that does not override equals, so two instances are equal only when they are the
 * same object.
 */
class BankData(
    val shouldRz: Int,
    val smsMobile: String
)
