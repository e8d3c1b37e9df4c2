package app.callbacks3

/**
 * Hands a value on to [callback]. [kind] tells the wrapped callbacks apart: 1 an error callback
 * (given the TrinumError), 2 a result callback (given the loaded data), 3 a success callback run
 * without a value, which then gets null. It is a one-argument function only: Kotlin's casts to a
 * function type check the arity, and a class that is also () -> Unit counts as arity 0.
 */
class CallbackWrapper(val kind: Int, val callback: Function1<*, *>) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (callback as (Any?) -> Any?).invoke(value)
    }

    fun invoke() = invoke(null)
}
