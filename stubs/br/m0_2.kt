// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package br

/** Tracks which keys were seen: [d] maps each key to its flag, [c] gets the split, [b] marks it sent. */
class m0_2(@JvmField val c: j_2) {
    @JvmField
    var b = false

    @JvmField
    val d = LinkedHashMap<Any?, Boolean>()
}

/** Receives the keys whose flag is set and those whose flag is clear. */
fun interface j_2 {
    fun invoke(set: List<*>, clear: List<*>)
}
