// Stand-in for a minified class of Compose (a renderer, not on the class path; nothing here lays out, draws or recomposes)'s bring-into-view spec, under the name the app's code names. It holds only the members app.billboard3.ContinuationTask uses.
package i1

/** How far to scroll so that [size] at [offset] shows in a container of [containerSize]. */
open class e_2 {
    open fun a(offset: Float, size: Float, containerSize: Float): Float {
        val end = offset + size
        return when {
            offset >= 0f && end <= containerSize -> 0f
            offset < 0f && end > containerSize -> 0f
            Math.abs(offset) < Math.abs(end - containerSize) -> offset
            else -> end - containerSize
        }
    }
}
