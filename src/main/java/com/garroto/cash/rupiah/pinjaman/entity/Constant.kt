/*
 * Holds two mutable process-wide key strings and two constant request codes.
 */
package com.garroto.cash.rupiah.pinjaman.entity

object Constant {
    var ACCESS_KEY: String = ""
    var SECRET_KEY: String = ""
    const val CAMERA = 10010
    const val REQUEST_CODE_LIVENESS = 10011
}
