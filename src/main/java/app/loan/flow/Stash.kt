package app.loan.flow

/**
 * Cleared by ApplyForStepCallback and CompletionCheckCallback on a background thread once every
 * application step is complete. Nothing in this app stores into it, so clearing has nothing to drop.
 */
object Stash {
    fun clearAll() {
    }
}
