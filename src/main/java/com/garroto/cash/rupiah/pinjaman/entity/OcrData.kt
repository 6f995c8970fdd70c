/*
 * Immutable value of four required strings, compared field by field.
 */
package com.garroto.cash.rupiah.pinjaman.entity

data class OcrData (
        val birthday:String,
        val credentialNo:String,
        val designation:String,
        val idCardFront:String
        )
