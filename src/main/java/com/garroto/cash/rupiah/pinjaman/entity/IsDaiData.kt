/*
 * Gson fills allow from the JSON key password and msg from goOver; tagline keeps its own name.
 */
package com.garroto.cash.rupiah.pinjaman.entity

import com.google.gson.annotations.SerializedName

data class IsDaiData(@SerializedName("password") val allow: Int, @SerializedName("goOver") val msg: String, val tagline:Int)
