// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.checkout.FunctionReferenceInvoker uses.
package app.parcel2

/** The Link screens' configuration. */
class ConfigHolder
