package nodes

/** A tree of nodes that paths (NodePath) point into. */
interface NodeTree
