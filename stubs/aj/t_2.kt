// Stand-in for a minified class of the card payment SDK (its dependency injection), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only what
// app.core.ComponentHolder and app.coroutine.SuspendTask use and does no payment work.
package aj

/** The payment SDK's session clock: [a] is the time now, [Now.c] in milliseconds. */
class t_2 {
    fun a(): Now = Now(System.currentTimeMillis())

    class Now(@JvmField val c: Long)
}
