// Stand-in for the card payment SDK's payment-sheet event reporter, under the name the app's code
// names (the payment processor's SDK is not rebuilt). It holds only the members
// app.SuspendActionLambda uses.
package reporting

import app.report.CauseReport
import app.report.MessageReport
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Reports payment-sheet events through its executor; listenerRef holds the sheet's listener and the
 * other values describe the sheet every event is about.
 */
class SheetReporter(
    @JvmField val sender: AnalyticsRequestExecutor,
    @JvmField val paramsRequestBuilder: AnalyticsRequestFactory,
    @JvmField val listenerRef: WeakReference<Any?>,
    @JvmField val mode: String?,
    @JvmField val currency: String?,
    @JvmField val isDeferred: Boolean,
    @JvmField val linkEnabled: Boolean,
    @JvmField val googlePayReady: Boolean,
    @JvmField val scanEnabled: Boolean,
) {
    /** The codes of the forms reported as shown, in order. */
    @JvmField val shownForms = ArrayList<String?>()

    fun report(event: ReporterEvent) {
        sender.executeAsync(paramsRequestBuilder.createRequest(event, event.params))
    }

    fun onFormShown(code: String?) {
        shownForms.add(code)
    }

    /** Where the reported errors come from, their category, and what every report carries beside them. */
    @JvmField var origin: String? = null
    @JvmField var category: String? = null
    @JvmField var metadata: Map<String, Any?> = emptyMap()
    @JvmField var extras: Map<String, Any?> = emptyMap()

    /** Where reported actions run. */
    @JvmField var workContext: CoroutineContext = Dispatchers.IO

    fun report(report: MessageReport) {
        sender.executeAsync(paramsRequestBuilder.createRequest(report, report.params))
    }

    fun report(report: CauseReport) {
        sender.executeAsync(paramsRequestBuilder.createRequest(report, report.params))
    }

    fun reportMessage(message: String) {
        report(MessageReport(message, origin, category, metadata, extras))
    }

    fun reportDetail(detail: String) {
        report(MessageReport(detail, origin, category, metadata, extras, "error_detail"))
    }
}
