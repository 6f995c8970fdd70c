/*
 * Holds two Longs that CreditProduct falls back on once money or time is set to "".
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class DefaultLoan(val number: Long, val shijian: Long)
