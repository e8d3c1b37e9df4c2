// Stand-in for a tree builder of an embedded SDK, under the name the minified code imports (the SDK is
// not rebuilt in this form): the open tags and the element built for each.
package tree

import nodes.Node

class TreeBuilder {
    @JvmField
    val tags = ArrayList<String>()

    @JvmField
    val elements = LinkedHashMap<String, Node>()

    fun putElement(tag: String, node: Node) {
        elements[tag] = node
    }
}
