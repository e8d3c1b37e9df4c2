// Stand-in for a builder of the card payment SDK, under the name the minified code imports (the payment
// processor's SDK is not rebuilt): the options being built.
package options

class OptionsBuilder {
    @JvmField
    var name: String? = null

    @JvmField
    var mode: Any? = null

    @JvmField
    var enabled = false

    @JvmField
    var secondary = false
}
