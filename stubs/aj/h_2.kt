// Stand-in for a minified class of the card payment SDK (its dependency injection), under the name the
// app's code names (the payment processor's SDK is not rebuilt); it holds only what
// app.core.ComponentHolder and app.coroutine.SuspendTask use and does no payment work.
package aj

/** The payment SDK's session data store: [c] keeps the last fetched session settings. */
class h_2 {
    @JvmField
    var configs: l_2? = null

    fun c(configs: l_2) {
        this.configs = configs
    }
}
