package app.network

/**
 * Backup host files, tried in order when the Firebase lookup gives no host. Each file lists the
 * domain on its first line and the IP on its second. The URLs come from the system property
 * "backup.hosts" (comma separated).
 */
class BackupHosts {

    object Holder {
        val head: Node<String?>? = build(System.getProperty("backup.hosts", ""))

        private fun build(urls: String): Node<String?>? {
            val queue = LinkedQueue<String>()
            urls.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { queue.add(it) }
            return if (queue.size == 0) null else queue.head
        }
    }
}
