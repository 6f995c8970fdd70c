/*
 * Holds two integer counts with records, a product and events.
 */
package com.garroto.cash.rupiah.pinjaman.entity

/**
 * Not a data class, so equals compares references, not fields.
 */
class LoanStats (
        val completed:Int,
        val assemble:Int,
        val record:MutableList<Record>,
        val produce: LoanStatsProduce,
        val event:MutableList<LoanStatsEvents>
    )
