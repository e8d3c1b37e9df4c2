// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s text input (the request's handler of input), under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package oa

class b_2(@JvmField val handler: s1.n_2)
