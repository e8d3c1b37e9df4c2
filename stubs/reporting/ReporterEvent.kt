// Stand-in for the card payment SDK's reporter event, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the member app.SuspendActionLambda reads.
package reporting

import analytics.EventParams

/** A reported event with the parameters sent beside its name. */
abstract class ReporterEvent : EventParams {
    abstract val params: Map<String, Any?>
}
