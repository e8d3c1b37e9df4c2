// Stand-in for a part of the card payment SDK, under the name the minified code imports (the payment
// processor's SDK is not rebuilt): gives the current options.
package options

fun interface OptionsSource {
    fun current(): Current

    class Current(@JvmField val mode: Any?)
}
