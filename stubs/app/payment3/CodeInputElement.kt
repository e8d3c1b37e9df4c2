// Stand-in for the card payment SDK's one-time code input, under the name the app's code names (the payment
// processor's SDK is not rebuilt). Only what app.payment3.PayButtonFactory uses.
package app.payment3

/** A one-time code input of [controller]'s boxes. */
class CodeInputElement(@JvmField val controller: CodeController = CodeController())

/** Keeps one digit in each of [length] boxes. */
class CodeController(@JvmField val length: Int = 6) {
    val digits = Array(length) { "" }

    /** Puts the digits of [text] into the boxes from [index] on; gives how many it put. */
    fun applyInput(index: Int, text: String): Int {
        var count = 0
        for (c in text) {
            if (!c.isDigit() || index + count >= length) continue
            digits[index + count] = c.toString()
            count++
        }
        return count
    }
}
