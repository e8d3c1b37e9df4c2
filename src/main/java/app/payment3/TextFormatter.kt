// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.payment3

/** Formats a field's text by [pattern]: each '#' takes the next character of the raw text. */
class TextFormatter(private val pattern: String) {
    fun pattern(): String = pattern
}
