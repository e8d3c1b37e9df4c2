// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (a persistent set), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package a2

interface b_2 : Set<Any?>
