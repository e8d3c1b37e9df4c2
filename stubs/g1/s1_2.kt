// Stand-in for a minified list state of the UI toolkit, under the name the app's code names (the
// toolkit is a renderer and is not rebuilt): [a] holds the first visible item's index.
package g1

class s1_2 {
    @JvmField
    val a = Position()

    class Position {
        @JvmField
        var index = 0

        fun t(): Int = index
    }
}
