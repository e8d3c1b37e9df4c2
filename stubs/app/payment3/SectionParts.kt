// Stand-in for the card payment SDK's Compose UI, under the name the app's code names (the payment
// processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only the types and members that app.payment3.FunctionDispatcher names.
package app.payment3

/** The state of a section card. */
class SectionState

/** How a section card is laid out. */
class SectionLayout

/** Watches one form field: [target] is told the field's new value. */
class FieldObserver(@JvmField val key: FieldKey, @JvmField val target: Target) {
    /** Takes a field's new value. */
    fun interface Target {
        fun update(value: String)
    }
}
