// Stand-in for Compose's graphics matrix under the name the minified code imports
// (graphics.TransformMatrix); Compose is a renderer and is not rebuilt. A 4x4 matrix kept as its
// 16 values, with only the member the code reads.
package graphics

class TransformMatrix(@JvmField val values: FloatArray = FloatArray(16).also { for (i in 0 until 4) it[i * 5] = 1f })
