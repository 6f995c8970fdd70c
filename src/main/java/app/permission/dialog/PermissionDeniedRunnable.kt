/*
 * Builds an Indonesian notice naming a single denied permission and shows it in a
 * PermissionInfoDialog.
 */
package app.permission.dialog

import android.Manifest

/**
 * 说明 : 权限被拒绝弹框通知
 */
class PermissionDeniedRunnable(private val permission: String,
                                                    private val activity: BaseActivity<*>) : Runnable {

    override fun run() {
        val dialog = PermissionInfoDialog(activity)

        var textPermissionMessage: String? = null

        // The list always holds exactly one permission, so the separator is always " dan ".
        val permissions = arrayOf(permission).toList()

        val tvContent = dialog.binding.content

        // Two or fewer permissions are joined with " dan ", more with ", ".
        val separator = if (permissions.size <= 2) " dan " else ", "

        val builder = StringBuffer("Tidak mengizinkan ")
        for (p in permissions) {
            // A permission outside the when branches keeps its raw name as the label.
            textPermissionMessage = p
            when {
                p == Manifest.permission.CAMERA -> {
                    textPermissionMessage = "kamera"
                }
                Manifest.permission.READ_PHONE_STATE == p -> {
                    textPermissionMessage = "otorisasi izin telepon"
                }
                Manifest.permission.READ_EXTERNAL_STORAGE == p ||
                        Manifest.permission.WRITE_EXTERNAL_STORAGE == p -> {
                    textPermissionMessage = "penyimpanan data"
                }
                Manifest.permission.READ_CONTACTS == p -> {
                    textPermissionMessage = "kontak"
                }
                Manifest.permission.ACCESS_FINE_LOCATION == p -> {
                    textPermissionMessage = "lzinkan lokasi"
                }
            }

            // A label already in the text is not added again; only READ and WRITE storage share a
            // label.
            if (!builder.toString().contains(textPermissionMessage)) {
                builder.append(textPermissionMessage).append(separator)
            }
        }

        // The separator after the last label gives way to the sentence's end.
        builder.setLength(builder.length - separator.length)
        // For CAMERA, "Tidak mengizinkan kamera dan " is trimmed to "Tidak mengizinkan kamera",
        // and then this ending is added.
        builder.append(", tidak dapat mengajukan pinjaman.")

        tvContent.text = builder.toString()

        dialog.show()
    }
}
