package app.base.core.util

import android.content.Context
import app.util2.PrefsStore

fun Context.getPrefsStore(): PrefsStore = PrefsStore(this)
