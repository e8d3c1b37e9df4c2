// Stand-in for a minified class of the payment processor's SDK (its payment sheet), under the name the
// app's code names (the SDK is not served in this form and is not rebuilt). It holds only the
// members app.checkout.PaymentSheetLambda uses.
package zm

/**
 * The saved methods screen's interactor: [X] its configuration, [b] the selection it started with,
 * [s0] whether the primary button is shown.
 */
class n0_2(@JvmField val X: Config, @JvmField val b: Selection?, @JvmField val s0: () -> Any?) : androidx.lifecycle.ViewModel() {
    /** [c] the screen's title, [f] the merchant's name for mandates. */
    class Config(@JvmField val c: Any?, @JvmField val f: Any?)

    // The members below are the customer sheet view model's, for app.coroutine3.SuspendLambdaAdapter.

    /** The current screen state: b() reads it. */
    class StateSource(@JvmField val b: () -> Any?)

    /** The screen's pending update: k(expected, update) sets it. */
    class ScreenState {
        @JvmField var update: Any? = null

        @Suppress("UNUSED_PARAMETER")
        fun k(expected: Any?, update: Any?) {
            this.update = update
        }
    }

    /** The sheet's log: b(message, error) writes an error. */
    class Logger {
        fun b(message: String, error: Throwable) {
            android.util.Log.e("CustomerSheet", message, error)
        }
    }

    /** Google Pay: q() waits for its result; Google Pay is not rebuilt, so there is none (null). */
    class GooglePay {
        suspend fun q(): Any? = null
    }

    @JvmField var state: Any? = null
    @JvmField val v0 = StateSource { state }
    /** Whether the sheet is shown expanded (set by s). */
    @JvmField var expanded = false
    @JvmField val w0 = ScreenState()
    @JvmField val r0: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.IO
    @JvmField val Y = Logger()
    /** The screens of the back stack. */
    @JvmField val u0 = kotlinx.coroutines.flow.MutableStateFlow<List<s0_2>>(emptyList())
    @JvmField val f = GooglePay()
    /** The selections confirmed through h, with their type and whether they are saved. */
    @JvmField val confirmed = java.util.concurrent.CopyOnWriteArrayList<Triple<Any?, String, Boolean?>>()

    fun s(value: Boolean) {
        expanded = value
    }

    companion object {
        /**
         * Creates a payment method from [params]: the SDK's servers are not rebuilt, so it fails
         * (a failed kotlin.Result in its raw form).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        suspend fun j(viewModel: n0_2, params: xo.q6_2): Any? =
            Result.Failure(IllegalStateException("Payment methods can't be created without the payment SDK's servers"))

        /** Confirms [selection] of [type] for [viewModel]. */
        @JvmStatic
        fun h(viewModel: n0_2, selection: Any?, type: String, isSaved: Boolean?) {
            viewModel.confirmed.add(Triple(selection, type, isSaved))
        }
    }
}
