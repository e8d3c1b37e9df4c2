// Stand-in for the embedded SDK's customization data, under the name the app's code names (not served, and not rebuilt):
// a plain local copy of what app.handlers.MultiHandler uses.
package customizationdata

/** The look the embedded SDK's screens take: colours and fonts by name. */
class Customization(@JvmField val values: Map<String, Any?>)
