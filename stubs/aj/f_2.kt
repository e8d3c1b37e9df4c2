// Stand-in for a minified class of the card payment SDK (its dependency injection), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only what
// app.core.ComponentHolder uses and does no payment work.
package aj

/** The payment SDK's session service, made from its parts. */
class f_2(
    @JvmField val context: xi.b1_2,
    @JvmField val errors: ki.d_2,
    @JvmField val settings: xi.b_2,
    @JvmField val store: h_2,
    @JvmField val clock: t_2
) {
    /** The settings store, under its minified name. */
    val e: h_2 get() = store

    /** The clock, under its minified name. */
    val a: t_2 get() = clock

    companion object {
        /** How long fetched settings stay valid when the server gives no duration: a day, in seconds. */
        @JvmField
        val g = 86400
    }
}
