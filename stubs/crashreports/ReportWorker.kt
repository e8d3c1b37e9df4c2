// Stand-in for the crash-reporting SDK's report sender, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package crashreports

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The background worker reports are handled on. */
class ReportWorker(@JvmField val executor: Executor = Executors.newSingleThreadExecutor())
