package com.garroto.cash.rupiah.pinjaman.entity

/**
 * ebook is typed Any, so callers must check its type before using it.
 */
data class AuthenticationChooseInfo(
        val ebook: Any,
        val significance: String,
)
