// Stand-in for a minified interface of the card payment SDK's form fields, under the name the app's
// code names (the payment SDK is not rebuilt): a field that offers a choice of types.
package app.payment3

interface y1_2 {
    /** The type picked in the field, or null before one is picked. */
    fun selectedType(): Enum<*>?
}
