// Stand-in for a form element of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): the option a field's value is paired with.
package forms

class OptionHolder(@JvmField val option: Any?)
