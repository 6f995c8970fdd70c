/*
 * Receives checked identity data: birthDay is day/month/year text, and sex is 1 or 2.
 */
package app.dialog

interface IdentityListener {
    fun onSubmit(name: String, idCard: String, birthDay: String, sex: Int)
}
