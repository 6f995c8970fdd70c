/*
 * Plain class wrapping one Int, so two instances with equal pattern are still unequal.
 */
package com.garroto.cash.rupiah.pinjaman.entity

class WindControl(val pattern: Int)
