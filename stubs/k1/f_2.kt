// Stand-in for a minified class of Compose, under the name the app's code names (Compose is a renderer
// and not on the class path). It holds only what app.checkout.CheckoutContentLambda uses.
package k1

/** An arrangement that puts [space] dp between a row's children. */
class f_2(@JvmField val space: Int)
