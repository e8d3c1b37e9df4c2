// Stand-in for a layout event of the UI toolkit, under the name the app's code names (the renderer is
// not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 28 reads its node.
package app.gesture

/** An event about one layout [node]. */
class NodeEvent(@JvmField val node: Any?)
