// Stand-in for the crash-reporting SDK's report sender, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package crashreports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** Sends the reports waiting on disk; nothing is sent anywhere, the queue is emptied. */
class ReportUploader {
    @JvmField
    val pending = ArrayList<Any?>()

    fun upload(executor: Executor, dataTransport: Any?): Task<Void?> = Tasks.call(executor) {
        synchronized(pending) { pending.clear() }
        null
    }
}
