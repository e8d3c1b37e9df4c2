// Stand-in for a class of the QR code reader the camera SDK embeds (a minified library copy, not served in this form) (which modules a data mask flips), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package qrcode

object MaskPatterns {
    /** Whether [pattern] (0 to 7) flips the module at row [i], column [j]. */
    @JvmStatic
    fun isMasked(pattern: Int, i: Int, j: Int): Boolean = when (pattern) {
        0 -> (i + j) % 2 == 0
        1 -> i % 2 == 0
        2 -> j % 3 == 0
        3 -> (i + j) % 3 == 0
        4 -> (i / 2 + j / 3) % 2 == 0
        5 -> (i * j) % 2 + (i * j) % 3 == 0
        6 -> ((i * j) % 2 + (i * j) % 3) % 2 == 0
        7 -> ((i + j) % 2 + (i * j) % 3) % 2 == 0
        else -> throw IllegalArgumentException("mask $pattern")
    }
}
