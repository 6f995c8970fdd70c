package app.loan.flow

class DialogShowRunnable(private val callback: ProductSelectCallback) : Runnable {
    /**
     * Shows callback.repeatDialog on whatever thread posts this runnable.
     */
    override fun run() {
        callback.repeatDialog.show()
    }
}
