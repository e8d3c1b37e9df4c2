// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.cinema.CouponsLazyInitializer uses.
package app.imaging

/** Gesture detection. */
object y1_2 {
    /** Detects taps in [scope] and hands them to [onTap]; Compose delivers pointer events, so none arrive here. */
    @JvmStatic
    suspend fun d(scope: c3.a0_2, onTap: (Any?) -> Any?) {
    }
}
