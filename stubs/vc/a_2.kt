// Stand-in for a minified class of the event transport library that analytics use (not served in this
// form; an analytics service is not rebuilt), under the name the app's code names; it holds only what
// app.core.ComponentHolder uses.
package vc

/** An event to send: [a] its payload, [b] its priority, [c] the product data it carries, if any. */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Product?) {
    /** The product data of an event: [a] the product id. */
    class Product(@JvmField val a: Int?)
}
