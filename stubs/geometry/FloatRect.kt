// Stand-in for Compose's geometry rectangle (Compose is a renderer and is not rebuilt), under the name
// the app's code imports: edges in pixels.
package geometry

data class FloatRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
