/*
 * Immutable value of three strings, compared field by field.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class LoanStatsEvents (
    val designation:String,
    val pattern:String,
    val penomoran:String
    )
