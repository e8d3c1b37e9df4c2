// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt): the fraud-detection ids that app.flow2.SwitchingSuspendLambda
// kind 2 reads back from the saved preference. It holds only the members called so far.
package app.payment.config

/** A saved fraud-detection session: when it was made (-1 when unknown) and its guid, muid and sid. */
class FraudSession(val timestamp: Long, val guid: String, val muid: String, val sid: String) {
    /** The device's id, as the fraud detection request sends it (for app.notifications.NotificationParams). */
    val deviceId: String get() = muid

    /** The session's id, as the fraud detection request sends it. */
    val sessionId: String get() = sid

    /** The id the request is made for. */
    val id: String get() = guid
}
