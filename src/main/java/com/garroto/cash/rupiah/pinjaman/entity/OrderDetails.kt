/*
 * Pairs an order message with an Int field and three URL strings.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class OrderDetails (
        val applicationMessage: OrderDetailsMessage,
        val dapatmenunda:Int,
        val toDeferUrl:String,
        val kontrakUrl:String,
        val pembayaranKembaliUrl:String)
