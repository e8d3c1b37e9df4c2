// Stand-in for Compose's TraversableNode.TraverseDescendantsAction, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): what a visit asks the traversal to do next.
package node

enum class TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal,
}
