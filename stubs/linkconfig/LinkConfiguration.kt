// Stand-in for the card payment SDK's Link wallet settings, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package linkconfig

/** The merchant's Link settings: the funding types it accepts and its bank options, if any. */
class LinkConfiguration(@JvmField val paymentTypes: List<String>, @JvmField val bankOptions: Any?)
