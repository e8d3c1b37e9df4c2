// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.notifications.NotificationParams uses.
package app.payments

import java.security.interfaces.ECPublicKey

/** The 3-D Secure server's data: its URL, and its and the SDK's ephemeral public keys. */
class AcsData(@JvmField val acsUrl: String, @JvmField val acsEphemPubKey: ECPublicKey, @JvmField val sdkEphemPubKey: ECPublicKey)
