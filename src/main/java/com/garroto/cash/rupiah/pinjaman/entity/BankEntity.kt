package com.garroto.cash.rupiah.pinjaman.entity

/**
 * A mutable holder for a BankItem list that may be null, plus one string and one int.
 */
data class BankEntity(
    var bank: List<BankItem>?,
    var services: String,
    var stateOfAffairs: Int
)
