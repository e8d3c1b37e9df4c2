// Stand-in for the card payment SDK's label text, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package labels

/** A label formatted with [args]; [kind] names the label's text. */
class FormattedLabel(@JvmField val args: Array<Any?>, @JvmField val kind: Int)
