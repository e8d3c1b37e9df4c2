// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (the recomposer's run state), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package x1

class t0_2
