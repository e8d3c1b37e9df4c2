// Stand-in for the card payment SDK's form specs and elements, under the names the app's code names
// (the payment processor's SDK is not rebuilt): plain holders of what app.handlers.MultiHandler builds.
package formspecs

/** A label given by a string resource. */
class TextLabel(@JvmField val resId: Int)
