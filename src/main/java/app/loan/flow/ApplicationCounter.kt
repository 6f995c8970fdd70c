package app.loan.flow

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts finished applications; CreditConfirmCallback and CreditStepCallback add to it on a
 * background thread when every step is complete (first-time applications as apply, the others as
 * signature).
 */
object ApplicationCounter {
    private val applyCount = AtomicInteger()
    private val signatureCount = AtomicInteger()

    fun addApplyCount() {
        applyCount.incrementAndGet()
    }

    fun addSignatureCount() {
        signatureCount.incrementAndGet()
    }
}
