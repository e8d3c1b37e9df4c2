package app.callbacks3

/**
 * Hands a value on to [callback]. [kind] tells the wrapped callbacks apart: 1 an error callback
 * (given the TrinumError), 2 a result callback (given the loaded data), 3 a success callback run
 * without a value, which then gets null.
 */
class CallbackWrapper(val kind: Int, val callback: Function1<*, *>) : (Any?) -> Unit, () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (callback as (Any?) -> Any?).invoke(value)
    }

    override fun invoke() = invoke(null)
}
