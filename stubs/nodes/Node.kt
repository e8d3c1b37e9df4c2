// Stand-in for a node of an embedded SDK's tree, under the name the minified code imports (the SDK is
// not rebuilt in this form).
package nodes

open class Node
