// Stand-in for the card payment SDK's Link wallet settings, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package linkfunding

/** The customer's Link account; [bankField] is set when it can pay by bank. */
class LinkAccount(@JvmField val bankField: Any?, @JvmField val fundingTypes: Set<String>)
