/*
 * Shows the shared permissions layout in a dialog styled with dialogTransparent, and its confirm
 * button only dismisses it.
 */
package app.permission.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.common.baseutil.databinding.DialogPermissionsBinding
import com.garroto.cash.rupiah.kilat.R

class PermissionInfoDialog(context: Context) : Dialog(context, R.style.dialogTransparent) {

    /**
     * Inflated at construction, before onCreate runs on first show, so callers can set the
     * layout's texts early.
     */
    val binding = DialogPermissionsBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.confirm.setOnClickListener {dismiss() }
    }
}
