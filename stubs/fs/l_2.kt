// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask,
// app.checkout.PaymentFlowDispatcher, app.cinema.CouponsLazyInitializer and app.coroutine.SuspendTask use
// and does no payment work.
package fs

/** The payment sheet's bottom-sheet state: [b] hides the sheet before its activity finishes. */
class l_2 {
    @JvmField
    var shown: Boolean = true

    /** The sheet's settling animation; [Anchors.c] is true while it runs. */
    @JvmField
    val a = Anchors()

    /** How the sheet last moved. */
    @JvmField
    var value: g_2 = g_2.Expanded

    class Anchors {
        @JvmField
        var animating = false

        fun c(): Boolean = animating
    }

    fun a(): g_2 = value

    /** Hides the sheet after the user swiped it down. */
    suspend fun c() {
        shown = false
        value = g_2.SwipedDownByUser
    }

    suspend fun b() {
        shown = false
    }
}
