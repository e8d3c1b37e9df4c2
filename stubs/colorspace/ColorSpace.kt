// Stand-in for Compose's ColorSpace, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): hands on to the platform colour space.
package colorspace

class ColorSpace(@JvmField val platform: android.graphics.ColorSpace)
