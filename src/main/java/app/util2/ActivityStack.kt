package app.util2

import android.app.Activity
import java.util.Stack

class ActivityStack private constructor() {

    companion object {
        @get:JvmName("stackInstance")
        val instance: ActivityStack
            get() {
                return instanceLazy.value
            }

        /**
         * Created once on first access. SYNCHRONIZED keeps concurrent callers to a single
         * instance.
         */
        // for callers written as getInstance()
        @JvmStatic
        fun getInstance(): ActivityStack = instance

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ActivityStack()
        }
    }

    val activities: Stack<Activity> = Stack<Activity>()

    val activityStack: Stack<Activity>
        get() = activities

    fun finishAll() {
        activities.forEach { activity ->
            if (!activity.isFinishing) {
                activity.finish()
            }
        }

        // Emptied after finishing, so no finished activity stays referenced.
        activities.clear()
    }

}
