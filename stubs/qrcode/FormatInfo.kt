// Stand-in for a class of the QR code reader the camera SDK embeds (a minified library copy, not served in this form) (the format information of a symbol), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package qrcode

/**
 * The format information: [ecLevel] (2 bits) and [maskIndex] (3 bits). It is stored as a 15-bit BCH
 * code (generator 0x537) XORed with 0x5412, twice in each symbol.
 */
class FormatInfo private constructor(@JvmField val ecLevel: Int, @JvmField val maskIndex: Int) {
    companion object {
        private const val MASK = 0x5412

        /** The stored 15-bit word of the 5 data bits. */
        @JvmStatic
        fun encode(data: Int): Int {
            var rem = data shl 10
            for (i in 14 downTo 10) if (rem and (1 shl i) != 0) rem = rem xor (0x537 shl (i - 10))
            return ((data shl 10) or rem) xor MASK
        }

        /** The format of the two read copies: the nearest stored word to either, if within 3 bits. */
        @JvmStatic
        fun decode(first: Int, second: Int): FormatInfo? {
            var best = Int.MAX_VALUE
            var bestData = 0
            for (data in 0 until 32) {
                val word = encode(data)
                if (word == first || word == second) return of(data)
                val d = minOf(Integer.bitCount(word xor first), if (first != second) Integer.bitCount(word xor second) else Int.MAX_VALUE)
                if (d < best) { best = d; bestData = data }
            }
            return if (best <= 3) of(bestData) else null
        }

        private fun of(data: Int) = FormatInfo((data shr 3) and 0x03, data and 0x07)
    }
}
