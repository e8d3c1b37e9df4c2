// Stand-in for a minified class of the card payment SDK (the kind of a confirmation failure), under the name
// the app's code names (the payment processor's SDK is not rebuilt): a is an internal failure.
package app.payment2

class t_2 private constructor(@JvmField val name: String) {
    companion object {
        @JvmField
        val a = t_2("internal")
    }
}
