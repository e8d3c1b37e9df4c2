// Stand-in for a minified class of the card payment SDK's Link screens, under the name the app's code
// names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.ComposeLambdaWrapper uses.
package qo

/** The Link wallet's state: [l] the payment details it lists. */
class p0_2(@JvmField val l: List<*> = emptyList<Any?>())
