package app.ui.binding

/** The first-loan confirmation rows use the same row layout as the other confirmation list. */
typealias ItemCreditConfirmFirstBinding = ItemCreditConfirmBinding
