// Stand-in for the card payment SDK's text field state, under the name the app's code names (the
// payment processor's SDK is not rebuilt).
package forms

class FieldState(var isFocused: Boolean = false)
