// Stand-in for the profile installer's diagnostics callback, under the minified name the app's code names.
// Only what app.notifications.NotificationParams uses.
package bitmaps

/** Told of the profile installer's diagnostics and of its result [code], with the data that goes with it. */
interface BitmapPool {
    fun onDiagnostic()

    fun onResult(code: Int, data: Any?)
}
