/*
 * Each call builds a new PrefsStore on the application context, so no store keeps the given
 * context.
 */
package app.util2

import android.content.Context

class StorageFactory(private val context: Context) : () -> PrefsStore {

    override fun invoke(): PrefsStore {
        return PrefsStore(context.applicationContext)
    }

}
