// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (one element's links in a persistent ordered set), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package d2

/** The element before ([a]) and after ([b]); e2.b_2.a when there is none. */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
