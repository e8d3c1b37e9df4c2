// Stand-in for Compose's Offset, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): a point packed into one long (x in the high 32 bits, y in the low, as float bits).
package geometry

class OffsetValue(@JvmField val packedValue: Long)
