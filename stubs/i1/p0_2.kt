// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s press gesture scope, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package i1

class p0_2(@JvmField val pointerScope: c3.a0_2) {
    @JvmField
    var released: Boolean = false
}
