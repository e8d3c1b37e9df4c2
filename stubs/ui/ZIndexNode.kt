// Stand-in for Compose's z-index modifier node, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): the z index its content is placed at.
package ui

class ZIndexNode(@JvmField var zIndex: Float)
