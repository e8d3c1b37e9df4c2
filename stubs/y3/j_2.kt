// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s IME options, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package y3

class j_2(@JvmField val singleLine: Boolean, @JvmField val imeAction: Int)
