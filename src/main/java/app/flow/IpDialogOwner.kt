package app.flow

import app.dialog.IpInputDialog
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

/**
 * The start screen and its IP dialog, for SetIpCoroutine: a failed ping keeps the dialog open, a
 * good one saves the host and dismisses it.
 */
class IpDialogOwner(val activity: StartActivity, val dialog: IpInputDialog)
