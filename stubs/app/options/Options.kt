// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only the types that app.payment3.FunctionDispatcher names.
package app.options

/** The header above a list of options. */
class OptionHeader

/** A list of options to choose from. */
class OptionList
