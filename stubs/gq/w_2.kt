// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only what app.coroutine.SuspendTask uses.
package gq

/** A field's owner: [a] takes the field's new state. */
class w_2 {
    @JvmField
    val a = Sink()

    class Sink {
        @JvmField
        var last: vn.h0_2? = null

        fun c(state: vn.h0_2) {
            last = state
        }
    }
}

/** Handles the card code field's completion. */
class d4_2 {
    @JvmField
    var complete: Any? = null

    fun handleCvcCompletionState(state: Any?) {
        complete = state
    }
}

/** Kind 3: each navigation event makes the saved methods editor switch its editing mode. */
class l4_2(private val editor: app.payment4.w4, @Suppress("UNUSED_PARAMETER") kind: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        editor.toggleEditing()
    }
}
