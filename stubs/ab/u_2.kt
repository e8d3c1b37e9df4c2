// Stand-in for a minified class of the payment processor's SDK (its Compose UI), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt; Compose is a renderer and
// not on the class path). It holds only the members app.ui3.AppUiUtils uses.
package ab

/**
 * A reference to a member function of [receiver], called [name] ([kind] is the case number of the minified
 * class; [owner], [signature] and [flags] describe the reference). Case 1 is the mandate checkbox holder's
 * onValueChange.
 */
class u_2(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
    @JvmField val arity: Int
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        (receiver as es.o0_2).onValueChange(value)
    }
}
