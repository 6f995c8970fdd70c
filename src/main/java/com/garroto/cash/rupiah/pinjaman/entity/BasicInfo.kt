package com.garroto.cash.rupiah.pinjaman.entity

/* 基本认证 */
data class BasicInfo(
    val info: List<AuthenticationInfo>
)
