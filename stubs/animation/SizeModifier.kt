// Stand-in for Compose animation's size modifier of AnimatedContent, under the name the app's code
// imports (Compose is a renderer and is not rebuilt): the size transform it uses, null for none.
package animation

import runtime.MutableValueState

class SizeModifier {
    @JvmField
    val sizeTransform: MutableValueState = MutableValueState(null)
}
