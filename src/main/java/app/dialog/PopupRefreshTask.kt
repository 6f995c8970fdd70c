package app.dialog

/**
 * Refreshes both CreditInfoPopup adapters after its loan data changes.
 */
class PopupRefreshTask(private val owner: CreditInfoPopup) : Runnable {

    override fun run() {
        owner.moneyAdapter.notifyDataSetChanged()
        owner.timeAdapter.notifyDataSetChanged()
    }
}
