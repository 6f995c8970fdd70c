/*
 * Holds app settings with two flag fields turned into booleans.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class AppInfo(
        val accessKey: String,
        val checkKTPTime: String,
        val checkLiveTIme: String,
        val isShowAuthor: String,
        val logged: Int,
        val minSimilarity: String,
        val secretKey: String,
        val confirmBtn: String,
        val kontrakUrl: String,
) {
    /**
     * Matches only the exact string "TRUE", so "true" gives false.
     */
    val isAuthor: Boolean
        get() = isShowAuthor == "TRUE"

    val isLogged: Boolean
        get() = logged == 1

}
