// Stand-in for the card payment SDK's sheet, under the name the minified code imports (the payment
// processor's SDK is not rebuilt): its configuration and state.
package payments

class PaymentSheetHolder(@JvmField val configuration: Configuration, @JvmField val state: State) {
    class Configuration(@JvmField val appearance: Any?)

    /** Whether the sheet is in test mode, as the SDK reports it. */
    class State(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }
}
