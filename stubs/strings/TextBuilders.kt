// Stand-in for a minified helper of the card payment SDK, under the name the app's code names. It
// holds only the members app.payments2.SupportedPaymentMethod uses.
package strings

object TextBuilders {
    /** A builder that already holds the parts, in order. */
    @JvmStatic
    fun builderOf(vararg parts: String): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
