// Stand-in for the UI toolkit's list scrolling (minified in the code), under the name the app's code
// names (the toolkit is a renderer and is not rebuilt): scrolling moves the first visible index.
package da

object n_2 {
    @JvmStatic
    suspend fun n0(state: g1.s1_2, delta: Int) {
        state.a.index += delta
    }
}
