// Stand-in for the number tables of the UI toolkit's path-data float parser (Compose is not served
// here): exact powers of ten for the short path, and for the long path the upper 64 bits of each
// power of ten 10^q, q from -325 to 308, normalised so the top bit is set (the Eisel-Lemire method).
package vectorpath

import java.math.BigInteger

object FloatTables {
    @JvmField
    val POWERS_OF_TEN: FloatArray = floatArrayOf(1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f)

    /** Index q + 325 holds 10^q's normalised 64-bit mantissa: truncated for q >= 0, rounded up below. */
    @JvmField
    val MANTISSA_64: LongArray = buildTable()

    private fun buildTable(): LongArray {
        val table = LongArray(634)
        for (index in table.indices) {
            table[index] = mantissaOf(index - 325)
        }
        return table
    }

    private fun mantissaOf(q: Int): Long {
        val one = BigInteger.ONE
        val top = if (q >= 0) {
            // 5^q with its most significant bit moved to bit 127, low bits dropped.
            val power5 = BigInteger.valueOf(5).pow(q)
            val shift = 128 - power5.bitLength()
            if (shift >= 0) power5.shiftLeft(shift) else power5.shiftRight(-shift)
        } else {
            // 2^b / 5^-q plus one, cut to 128 bits.
            val power5 = BigInteger.valueOf(5).pow(-q)
            val z = power5.subtract(one).bitLength()
            val b = if (q >= -27) z + 127 else 2 * z + 128
            val c = one.shiftLeft(b).divide(power5).add(one)
            val shift = 128 - c.bitLength()
            if (shift >= 0) c.shiftLeft(shift) else c.shiftRight(-shift)
        }
        return top.shiftRight(64).toLong()
    }
}
