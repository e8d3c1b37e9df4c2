// Stand-in for a part of the crash reporting SDK, under the name the app's code names (a crash reporting
// service is not rebuilt). Only what app.notifications.NotificationParams uses.
package clock

/** Gives the current time. */
interface CurrentTimeProvider {
    fun getCurrentTimeMillis(): Long
}
