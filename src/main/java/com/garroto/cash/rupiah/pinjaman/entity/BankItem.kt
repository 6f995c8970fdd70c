/*
 * A mutable bank entry. Every field has a default value except record, which must be given and may
 * be null.
 */
package com.garroto.cash.rupiah.pinjaman.entity

import com.google.gson.annotations.SerializedName

data class BankItem(
    var number: Long = 0L,
    var record: List<RecordItem>?,
    var goOver: String = "",
    var tagline: String = "",
    @field:SerializedName("Marking")
    var marking: String = "",
    var designation: String = "",
    var favorSn: String = "",
    var productName: String = ""
)
