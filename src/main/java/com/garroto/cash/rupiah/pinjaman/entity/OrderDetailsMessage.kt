/*
 * Holds one loan order's details as an immutable value: bank account, fees, amounts, dates,
 * overdue and rollover counts, status and the nested Product it was taken on.
 */
package com.garroto.cash.rupiah.pinjaman.entity

/**
 * As a data class, equals, hashCode, toString and copy cover only the constructor fields, so the
 * two lowercase accessors below are left out of them.
 */
data class OrderDetailsMessage(
    val Bankaccountn: String,//银行账号
    val Fee: Int,//手续费
    val produce: Product,
    val aggregateamount: Int,
    val amount: Int,
    val contractNumber: String,
    val creditCardNumbers: String,
    val dateOfExpiry: Long,
    val dateOfSubmission: Long,
    val designation: String,
    val favorSn: String,
    val loanExtendedId: String,
    val loanOriginationDate: Long,
    val mortgageInterest: Int,
    val numberManager: String,
    val overdueDay: Int,
    val overdueInterest: Int,//逾期罚息
    val penomoran: Int,
    val productSerialNumber: Int,
    val realLoanAmount: Int,//到账金额
    val repayAmount: Int,
    val rolloverAmount: Int,
    val rolloverMaxTime: Int,
    val rolloverSuccessTime: Int,
    val shijian: Int,
    val stateOfAffairs: Int,//订单状态
    val statusPartner: String,
    val sukuBungaPinjaman: Double,
    val unitwaktu: Int
)
{
    /** Callers read these as bankaccountn and fee; the JSON keys stay Bankaccountn and Fee. */
    @get:JvmName("bankaccountnValue")
    val bankaccountn: String
        get() = Bankaccountn
    /**
     * The JvmName is needed because Fee and fee would both compile to getFee(), a JVM signature
     * clash, and the same holds for bankaccountn above.
     */
    @get:JvmName("feeValue")
    val fee: Int
        get() = Fee
}
