// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.payments2.SupportedPaymentMethod uses.
package specs

/** The server's description of a payment method; only its selector icon is read. */
class MethodSpec(val selectorIcon: SelectorIcon?) {
    /** The icon's addresses for the light and the dark theme. */
    class SelectorIcon(val lightUrl: String?, val darkUrl: String?)
}
