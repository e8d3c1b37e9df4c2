// Stand-in for a minified class of the Firebase sessions SDK, under the name the app's code names (the SDK
// is not served in this form and is not rebuilt). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package ph

/** A registered subscriber: [a] the subscriber itself. */
class i_2(@JvmField val a: Subscriber) {
    /** A session subscriber; i() tells whether it collects data. */
    interface Subscriber {
        fun i(): Boolean
    }
}
