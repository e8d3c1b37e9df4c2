// Stand-in for the card payment SDK's dropdown settings, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package widget

/** A dropdown limited to [allowedValues]; the mask marks the arguments left at their defaults. */
class SetDropdownConfig(@JvmField val allowedValues: Set<String>?, @JvmField val label: Any?, @JvmField val disabled: Any?, mask: Int)
