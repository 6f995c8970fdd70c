package app.flow

import app.network.BackupHosts
import app.network.Node
import com.garroto.cash.rupiah.pinjaman.ui.activity.StartActivity

/**
 * Runs when the ping of a host candidate fails. The domain is kept and the next IP of the list
 * is tried; when the IPs run out, a Firebase list ("1") falls back to the backup host files, and a
 * file ("2") to the next file; with no file left (or none configured) the IP dialog opens (handler what 2).
 */
class DealHostTask(
    private val activity: StartActivity,
    private val ipNode: Node<*>?,
    private val type: String,
    private val domain: String
) : () -> Unit {
    override fun invoke() {
        val next = ipNode?.next
        if (next?.value != null) {
            StartActivity.dealHost(activity, domain, next, type)
        } else if (type == "1" && BackupHosts.Holder.head != null) {
            activity.fileSource = BackupHosts.Holder.head
            activity.downFile()
        } else if (type == "1") {
            activity.handler.sendEmptyMessage(2)
        } else {
            val nextFile = activity.fileSource?.next
            activity.fileSource = nextFile
            if (nextFile == null) {
                activity.handler.sendEmptyMessage(2)
            } else {
                activity.downFile()
            }
        }
    }
}
