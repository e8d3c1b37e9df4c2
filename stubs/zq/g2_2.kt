// Stand-in for a minified class of the payment processor's SDK (its Google Pay button), under the name
// the app's code names (the SDK is not served in this form and is not rebuilt; Google Pay is a payment
// service and is not rebuilt). It holds only the members app.ui3.AppUiUtils uses.
package zq

/** The Google Pay button's settings that do not change between compositions ([a]). */
class g2_2 private constructor() {
    companion object {
        @JvmField
        val a = g2_2()
    }
}
