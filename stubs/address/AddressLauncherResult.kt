// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.SuspendTask uses and does no
// payment work.
package address

/** What the address screen ends with: [resultCode] the activity result code. */
open class AddressLauncherResult(@JvmField val resultCode: Int) : java.io.Serializable
