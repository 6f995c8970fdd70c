package app.flow

import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

/**
 * Retry action: starts the domain lookup again through initFirebaseDomain.
 */
class InitFirebaseDomainFunction(private val activity: StartActivity) : () -> Unit {
    override fun invoke() {
        activity.initFirebaseDomain()
    }
}
