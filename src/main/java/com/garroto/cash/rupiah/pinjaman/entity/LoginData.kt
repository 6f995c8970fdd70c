/*
 * Holds one mutable newUser integer, which starts at 0 until assigned.
 */
package com.garroto.cash.rupiah.pinjaman.entity

class LoginData {
    var newUser:Int=0
}
