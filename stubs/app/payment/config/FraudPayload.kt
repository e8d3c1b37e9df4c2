// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.notifications.NotificationParams uses.
package app.payment.config

/** The fraud detection request's [params], for the session of [id]. */
class FraudPayload(@JvmField val params: Map<String, Any?>, @JvmField val id: String)
