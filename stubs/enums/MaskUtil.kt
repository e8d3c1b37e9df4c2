// Stand-in for a class of the QR code reader the camera SDK embeds (a minified library copy, not served in this form) (the data masks), under the name the app's code names.
// It holds only the members app.multi.helper.MultiRoleHelper uses.
package enums

object MaskUtil {
    /** The [count] data mask patterns, by index. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it }
}
