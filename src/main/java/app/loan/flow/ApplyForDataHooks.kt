package app.loan.flow

import com.garroto.cash.rupiah.pinjaman.entity.ApplyForData

/**
 * Run by ApplyForCallback on a background thread once every step is complete. The home screen
 * reloads by itself on its next refresh, so there is nothing to do here.
 */
fun ApplyForData.reloadHome() {
}
