// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). Only the type that app.checkout.ComposeLambdaWrapper names.
package k1

/** The scope of a box's content. */
interface r_2
