// Stand-in for a minified class of a view model lazy (androidx.lifecycle's ViewModelLazy), under the name the app's code names.
// It holds only the members app.billboard3.ContinuationTask uses.
package bv

/** Makes the view model on first read and keeps it. */
class d_2(private val create: () -> Any?) : Lazy<Any?> {
    private var made = false
    private var held: Any? = null
    override val value: Any?
        get() {
            if (!made) { held = create(); made = true }
            return held
        }
    override fun isInitialized(): Boolean = made

    /** A flow this holder also carries (for app.coroutine3.SuspendLambdaAdapter's kind 15, which collects it). */
    @JvmField
    var f: Any? = null
}
