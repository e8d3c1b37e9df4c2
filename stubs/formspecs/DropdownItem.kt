// Stand-in for the card payment SDK's form specs and elements, under the names the app's code names
// (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package formspecs

/** One choice of a dropdown: the value sent to the API and the text shown. */
class DropdownItem(@JvmField val apiValue: String, @JvmField val displayText: String)
