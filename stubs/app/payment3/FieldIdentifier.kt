// Stand-in for the payment form SDK's field identifier under the name the app's code imports (the
// payment SDK is not rebuilt): a field is known by its name, and equal names are the same field.
package app.payment3

data class FieldIdentifier(val name: String)
