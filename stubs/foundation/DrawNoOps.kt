// Stand-in for Compose's the empty draw, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a draw block that draws nothing.
package foundation

object DrawNoOps {
    @JvmField
    val empty: (Any?) -> Unit = {}
}
