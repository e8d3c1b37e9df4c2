// Stand-in for Compose animation's AnimatedContent scope, under the name the app's code imports
// (Compose is a renderer and is not rebuilt): the size each target state is measured at.
package animation

import runtime.State

class CardLevel {
    @JvmField
    val targetSizeMap: MutableMap<Any?, State> = LinkedHashMap()
}
