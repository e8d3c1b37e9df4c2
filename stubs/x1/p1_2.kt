// Stand-in for a minified class of Compose's runtime (a renderer, not on the class path; nothing here recomposes) (the frame clock a recomposer runs on), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package x1

class p1_2
