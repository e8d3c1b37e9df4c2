// Stand-in for a minified class of the card payment SDK's Link screens (go back), under the name the app's code names (the payment
// processor's SDK is not rebuilt). It holds only the members app.billboard3.ContinuationTask uses.
package ls

class c_2 private constructor() : e_2() {
    companion object {
        @JvmField
        val a = c_2()
    }
}
