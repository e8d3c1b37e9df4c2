// Stand-in for a class of the QR code reader the camera SDK embeds (a minified library copy, not served in this form) (the version of a symbol), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package qrcode

/** A QR version from 1 to 40: the symbol's side is 4 * number + 17. */
class Version private constructor(@JvmField val number: Int) {
    companion object {
        private val versions = Array(40) { Version(it + 1) }

        @JvmStatic
        fun byNumber(number: Int): Version {
            if (number < 1 || number > 40) throw IllegalArgumentException("version $number")
            return versions[number - 1]
        }

        /** The stored 18-bit word of a version: 6 data bits and a BCH code (generator 0x1F25). */
        @JvmStatic
        fun encode(number: Int): Int {
            var rem = number shl 12
            for (i in 17 downTo 12) if (rem and (1 shl i) != 0) rem = rem xor (0x1F25 shl (i - 12))
            return (number shl 12) or rem
        }

        /** The version (7 to 40) whose stored word is nearest to [bits], if within 3 bits. */
        @JvmStatic
        fun decode(bits: Int): Version? {
            var best = Int.MAX_VALUE
            var bestNumber = 0
            for (number in 7..40) {
                val d = Integer.bitCount(encode(number) xor bits)
                if (d == 0) return byNumber(number)
                if (d < best) { best = d; bestNumber = number }
            }
            return if (best <= 3) byNumber(bestNumber) else null
        }
    }
}
