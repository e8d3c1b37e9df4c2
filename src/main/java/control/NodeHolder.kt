package control

/**
 * Holds the reference to a node that a queued check looks at.
 */
class NodeHolder(@JvmField val ref: Any?)
