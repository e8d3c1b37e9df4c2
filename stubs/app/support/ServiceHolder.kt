// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): what app.flow2.SwitchingSuspendLambda reads in kind 1 (the
// address of an image to fetch and the reporter of its failures) and kind 14 (the preferences
// that fraud-detection data is saved into, opened on first use).
package app.support

import android.content.SharedPreferences
import app.reporting.ErrorReporter

class ServiceHolder(
    val url: String? = null,
    val reporter: ErrorReporter? = null,
    val preferences: Lazy<SharedPreferences>? = null,
)
