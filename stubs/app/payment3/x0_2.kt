// Stand-in for a minified class of the card payment SDK (its billing details form), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only the members
// app.core.ComponentHolder uses and does no payment work.
package app.payment3

/** A form section: its [fields] under the heading [label]. */
class x0_2(@JvmField val fields: List<Any?>, @JvmField val label: Any?) {
    companion object {
        /** The section of the one field [element]. */
        @JvmStatic
        fun b(element: Any?, label: Any?): x0_2 = x0_2(listOf(element), label)
    }
}
