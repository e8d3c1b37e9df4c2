package nodes

/** A path into [tree]: the child index at each level. */
class NodePath(@JvmField val tree: NodeTree?, @JvmField val indices: IntArray)
