// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.SuspendTask uses and does no
// payment work.
package address

/** The extra that carries [result] back to the screen that opened the address screen. */
class AddressResultExtra(@JvmField val result: AddressLauncherResult) : java.io.Serializable
