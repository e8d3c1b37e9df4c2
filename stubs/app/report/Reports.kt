// Stand-ins for the card payment SDK's error reports, under the names the app's code names (the
// payment processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kinds 1, 2, 5 and
// 6 hand them to reporting.SheetReporter, which sends them as events.
package app.report

import analytics.EventParams
import app.model.ReportCause

/** A reported [message], with the reporter's origin, category, metadata and extras. */
class MessageReport @JvmOverloads constructor(
    @JvmField val message: String,
    @JvmField val origin: String?,
    @JvmField val category: String?,
    @JvmField val metadata: Map<String, Any?>,
    @JvmField val extras: Map<String, Any?>,
    @JvmField val name: String = "error_message",
) : EventParams {
    override fun eventName(): String = name

    val params: Map<String, Any?>
        get() = metadata + extras + mapOf("message" to message, "origin" to origin, "category" to category)
}

/** A reported [cause], with the reporter's origin, category, metadata and extras. */
class CauseReport(
    @JvmField val cause: ReportCause,
    @JvmField val origin: String?,
    @JvmField val category: String?,
    @JvmField val metadata: Map<String, Any?>,
    @JvmField val extras: Map<String, Any?>,
) : EventParams {
    override fun eventName(): String = "error_cause"

    val params: Map<String, Any?>
        get() = metadata + extras + mapOf("cause" to cause.toString(), "origin" to origin, "category" to category)
}
