// Stand-in for a minified interface of the card payment SDK's form fields, under the name the app's
// code names (the payment SDK is not rebuilt): a field that takes typed text.
package app.payment3

interface s3_2 {
    fun onValueChange(text: String)
}
