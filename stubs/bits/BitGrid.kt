// Stand-in for a class of the QR code reader the camera SDK embeds (a minified library copy, not served in this form) (a square matrix of modules), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package bits

/** A [size] by [size] grid of bits; x is the column, y the row. */
class BitGrid(@JvmField val size: Int) {
    private val bits = java.util.BitSet(size * size)

    fun get(x: Int, y: Int): Boolean = bits.get(y * size + x)

    fun set(x: Int, y: Int) = bits.set(y * size + x)

    fun flip(x: Int, y: Int) = bits.flip(y * size + x)
}
