// Stand-in for Compose's Fill, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): fill the shape.
package drawscope

class FillStyle private constructor() : DrawStyle() {
    companion object {
        @JvmField
        val instance = FillStyle()
    }
}
