// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s updatable animation state, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package i1

/** Animates [e] down to zero; with no frames here it gets there in one step. */
class a2_2 {
    @JvmField
    var e: Float = 0f

    suspend fun a(beforeFrame: (Float) -> Any?, afterFrame: () -> Any?) {
        val delta = e
        e = 0f
        beforeFrame(delta)
        afterFrame()
    }
}
