package app.pointer

/** Holds the handler that the next failure is reported to (CallbackDispatcher case 1 uses it once). */
class CounterState {
    var onError: ErrorListener? = null

    fun interface ErrorListener {
        fun onError(error: Throwable)
    }
}
