// Stand-in for the crash-reporting SDK's report sender, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package crashreports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Holds the crash reports and sends them through its uploader on its worker. */
class ReportController {
    @JvmField
    val uploader = ReportUploader()

    @JvmField
    val worker = ReportWorker()

    @JvmField
    val cached = ArrayList<Any?>()

    companion object {
        /** Moves the cached reports to the uploader's queue. */
        @JvmStatic
        fun sendCachedReports(controller: ReportController): Task<Void?> = Tasks.call(controller.worker.executor) {
            synchronized(controller.uploader.pending) {
                controller.uploader.pending.addAll(controller.cached)
            }
            controller.cached.clear()
            null
        }
    }
}
