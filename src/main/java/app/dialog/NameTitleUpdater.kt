/*
 * Runnable that, when run, writes the stored name into the dialog binding's nameTitle view.
 */
package app.dialog

import app.loan.cash.core.main.ui.dialog.NameErrorDialog as NameTitleDialog

class NameTitleUpdater(outer: NameTitleDialog, name: String) : Runnable {
    val name: String
    val outer: NameTitleDialog

    init {
        this.outer = outer
        this.name = name
    }

    override fun run() {
        outer.binding.nameTitle.text = name
    }
}
