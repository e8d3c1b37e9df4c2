// Stand-in for Compose's ColorSpaces, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): the named colour spaces the code uses, from the platform.
package colorspace

object ColorSpaces {
    @JvmField
    val oklab = ColorSpace(android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.OK_LAB))
}
