// Stand-in for Compose's a holder of pending listeners, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the listeners waiting, and what runs when none is left.
package platform

import collections.ItemVector

class ListHolder(@JvmField val onEmpty: () -> Unit) {
    @JvmField
    val pending = ItemVector()
}
