// Stand-in for Compose's layout coordinates under the name the minified code imports
// (layout.Coordinates); Compose is a renderer and is not rebuilt. Only the members the code calls.
package layout

interface Coordinates {
    fun isAttached(): Boolean

    /** Multiplies [matrix] (4x4 values) by this layout's transform to screen space. */
    fun transformToScreen(matrix: FloatArray)

    /** This layout's size packed in one value: the width in the high 32 bits, the height in the low 32 bits. */
    fun packedSize(): Long
}
