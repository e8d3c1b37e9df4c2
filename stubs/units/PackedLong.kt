// Stand-in for Compose's packed two-float values (IntSize/Size), under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a value packed into one long.
package units

class PackedLong(@JvmField val value: Long)
