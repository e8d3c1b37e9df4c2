// Stand-in for Compose's LayoutNode, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a node of the layout tree and its density.
package node

import units.Density

class LayoutTreeNode {
    @JvmField
    var density: Density? = null

    fun setDensity(density: Density) {
        this.density = density
    }
}
