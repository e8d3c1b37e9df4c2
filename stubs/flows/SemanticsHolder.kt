// Stand-in for Compose's test tag modifier node (Compose is a renderer, not on the class path), under
// the name the minified code imports: it holds the tag its semantics give the node.
package flows

class SemanticsHolder(@JvmField val state: TagState)

class TagState(@JvmField var tag: String)
