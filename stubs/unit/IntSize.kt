// Stand-in for Compose's IntSize, under the name the app's code imports (Compose is a renderer and is
// not rebuilt): a width and height packed into one Long, width in the upper 32 bits.
package unit

class IntSize(@JvmField val packedValue: Long)
