// Stand-in for Compose's AlignmentLines, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the alignment lines a node gives its parent, and whether they must be laid out again.
package node

import layouts.LineKey

class AlignmentLines {
    @JvmField var dirty: Boolean = false
    @JvmField val lineValues: MutableMap<LineKey, Int> = LinkedHashMap()
}
