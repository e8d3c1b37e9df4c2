// Stand-in for the card payment SDK's dropdown settings, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package dropdown

/** A dropdown's label and choices, with the raw and shown value of each choice at the same index. */
class DropdownConfig {
    @JvmField
    var label: Any? = null

    @JvmField
    var items: List<*>? = null

    @JvmField
    var rawValues: List<*>? = null

    @JvmField
    var displayValues: List<*>? = null
}
