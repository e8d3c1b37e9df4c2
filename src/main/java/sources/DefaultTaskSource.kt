package sources

import android.os.Handler
import android.os.Looper
import source.TaskSource

/**
 * The task source that runs each posted task on the main thread, in the order they were posted.
 */
class DefaultTaskSource : TaskSource {
    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }
}
