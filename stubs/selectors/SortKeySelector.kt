// Stand-in for the card payment SDK's spec ordering, under the name the app's code names (the payment
// processor's SDK is not rebuilt); app.handlers.MultiHandler builds its forms with it.
package selectors

import formspecs.MerchantMandateSpec
import formspecs.SepaMandateSpec

/** Gives a spec's sort key: kind 3 puts mandate texts after every other field. */
class SortKeySelector(@JvmField val kind: Int, @JvmField val flag: Byte) : (Any?) -> Comparable<*>? {
    override fun invoke(spec: Any?): Comparable<*>? = if (spec is MerchantMandateSpec || spec is SepaMandateSpec) 1 else 0
}
