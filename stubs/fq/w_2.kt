// Stand-in for a minified class of the payment processor's SDK, under the name the app's code names (the
// SDK is not served in this form and is not rebuilt): the factory of its payment launcher, holding in [a]
// the providers of the launcher's settings. It holds only what app.user.ActionDispatcher uses.
package fq

class w_2(@JvmField val a: Config) {
    /** [a] gives whether logging is on, [b] the product usage tokens. */
    class Config(@JvmField val a: zs.a_2, @JvmField val b: zs.a_2)
}
