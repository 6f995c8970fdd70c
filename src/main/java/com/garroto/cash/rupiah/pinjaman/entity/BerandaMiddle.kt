/*
 * Holds one product record's display and scoring fields as immutable values, and adds a lowercase
 * marking alias that simply returns Marking.
 */
package com.garroto.cash.rupiah.pinjaman.entity

/**
 * The generated equals, hashCode, copy and toString use only the constructor fields, so marking is
 * left out of them; its getter is renamed markingValue because Marking already compiles to
 * getMarking, and a second getMarking would clash on the JVM.
 */
data class BerandaMiddle(
    val Marking: String,
    val appId: String,
    val appStoreRatings: String,
    val bag: String,
    val designation: String,
    val dibuat: String,
    val displayMinimumAmount: Long,
    val displayTheDefaultCycle: String,
    val enabled: String,
    val handlingChargeScore: String,
    val loanRateGrade: String,
    val openWith: String,
    val pag: String,
    val passScore: String,
    val pattern: String,
    val penomoran: Int,
    val peringkatKeseluruhan: Double,
    val productId: String,
    val propGoldWeight: String,
    val propListWeight: String,
    val regenerate: String,
    val remark: String,
    val revealTheDefaultValue: String,
    val showLoanCycle: Double,
    val showLoanDuration: String,
    val showMaximumAmountOfMoney: Long,
    val showMaximumCycle: String,
    val showMinimumPeriod: String,
    val showSymbolPeriod: String,
    val sortNum: String,
    val tagline: String,
    val tampilkanBiayaLayanan: String,
    val webSite: String
)
{
    /** Callers read the logo URL as marking; the JSON key stays Marking. */
    @get:JvmName("markingValue")
    val marking: String
        get() = Marking
}
