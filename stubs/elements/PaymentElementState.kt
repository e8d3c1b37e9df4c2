// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.notifications.NotificationParams uses.
package elements

/** A lookup's parameters: the [value] looked up, of [kind], under [name]. */
class PaymentElementState(@JvmField val value: String, @JvmField val kind: Int, @JvmField val name: String)
