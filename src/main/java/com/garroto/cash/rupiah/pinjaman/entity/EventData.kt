/*
 * Wraps a mutable list of EventEntity items in the single event property.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class EventData(val event: MutableList<EventEntity>)
