/*
 * Shows the shared permissions layout with its own message, and confirm closes the dialog, then
 * opens the system app-details settings screen for this app.
 */
package app.permission.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.common.baseutil.databinding.DialogPermissionsBinding
import com.garroto.cash.rupiah.kilat.R

class PermissionSettingsDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    private val binding = DialogPermissionsBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set after setContentView, so it replaces whatever text the layout defines.
        binding.content.text = "Silakan buka pengaturan otorisasi dipengaturan aplikasi"

        binding.confirm.setOnClickListener {
            dismiss()
            // A "package" URI carrying this app's package name picks which app the details screen
            // shows.
            val settingIntent =
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                    Uri.fromParts(
                        "package",
                        context.packageName, null
                    )
                )
            context.startActivity(settingIntent)
        }
    }
}
