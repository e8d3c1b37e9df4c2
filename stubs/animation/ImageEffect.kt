// Stand-in for Compose animation's z-index holder of AnimatedContent, under the name the app's code
// imports (Compose is a renderer and is not rebuilt): the z index its content is placed at.
package animation

class ImageEffect {
    @JvmField
    val zIndexState: FloatState = FloatState()

    class FloatState {
        @JvmField
        var floatValue: Float = 0.0f
    }
}
