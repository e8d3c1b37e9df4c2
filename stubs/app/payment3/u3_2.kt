// Stand-in for a minified interface of the card payment SDK's form fields, under the name the app's
// code names (the payment SDK is not rebuilt): a field that follows its focus.
package app.payment3

interface u3_2 {
    fun toggleFocus(focused: Boolean)
}
