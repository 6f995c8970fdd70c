/*
 * Holds one product choice; submitProducts sends productId, money and cycle, but not data.
 */
package app.network

data class LoanConfirmData(
    var productId: Int,
    var money: String, var cycle: String, var data: String,
)
