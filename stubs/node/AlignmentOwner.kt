// Stand-in for Compose's AlignmentLinesOwner, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a laid-out node with alignment lines.
package node

interface AlignmentOwner {
    fun isPlaced(): Boolean

    fun alignmentLines(): AlignmentLines

    fun layoutChildren()

    fun innerCoordinator(): Coordinator
}
