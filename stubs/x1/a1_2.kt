// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer and
// app.billboard3.ContinuationTask (a float state: u sets it) use.
package x1

/** A transition's state: [t] is whether it is saving the state it leaves. */
open class a1_2(@JvmField val saving: Boolean) {
    fun t(): Boolean = saving

    /** A float value held beside the flag (the predictive back progress). */
    @JvmField
    var floatValue: Float = 0f

    fun u(value: Float) {
        floatValue = value
    }
}
