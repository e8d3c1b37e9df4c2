// Stand-in for a minified class of the card payment SDK's Link screens, under the name the app's code
// names (the payment processor's SDK is not rebuilt; Compose is a renderer and not on the class path).
// Only what app.checkout.ComposeLambdaWrapper uses.
package app.checkout

/** How signing in to Link ended. */
class a1_2
