// Stand-in for a minified class of a library the app's code names under a short package (not served in this
// form). It holds only the members app.coroutine3.SuspendLambdaAdapter uses.
package yl

/** A request for items: [g] what is asked for (null asks for nothing). */
class e_2(@JvmField val g: String?)
