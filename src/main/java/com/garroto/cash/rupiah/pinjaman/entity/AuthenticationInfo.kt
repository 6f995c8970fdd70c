package com.garroto.cash.rupiah.pinjaman.entity

/* 认证信息项 */
data class AuthenticationInfo(
    val ebook: String,
    val penomoran: String,
    val significance: String,
    val optional: List<AuthenticationChooseInfo>
)
