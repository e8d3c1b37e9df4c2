// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package app.payment3

import kotlinx.coroutines.flow.MutableStateFlow

/** A text field's controller: [value] holds the entered text, [initialValue] at first. */
class c4_2(@JvmField val config: Any?, initialValue: String?, @JvmField val label: Any?) {
    @JvmField
    val value = MutableStateFlow(initialValue ?: "")

    /** The caller's form; [defaults] marks arguments left out. */
    constructor(config: Any?, initialValue: String?, label: Any?, defaults: Int) : this(config, initialValue, label)
}
