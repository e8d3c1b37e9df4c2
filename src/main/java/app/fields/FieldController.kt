// Stand-in for a class of the card payment SDK, under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.dispatch2.ActionDispatcher uses and
// does no payment work.
package app.fields

import kotlinx.coroutines.flow.MutableStateFlow

/** A text field's controller: its raw [text], its [config], and who takes new values. */
class FieldController(
    @JvmField val config: FieldConfig,
    @JvmField val valueListener: ValueListener,
) {
    val text = MutableStateFlow("")
}

/** How a field shows its value: [formatter] gives the current formatter. */
class FieldConfig(@JvmField val formatter: () -> Any?)
