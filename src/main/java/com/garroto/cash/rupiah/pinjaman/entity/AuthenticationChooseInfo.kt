package com.garroto.cash.rupiah.pinjaman.entity

/**
 * ebook is typed Any, so callers must check its type before using it.
 */
data class AuthenticationChooseInfo(
        val ebook: Any,
        val significance: String,
)
{
    /** The shown text of the option (ebook), as the pickers show it. */
    val name: String
        get() = ebook.toString()

    /** The code sent back for the option (significance). */
    val key: String
        get() = significance
}
