/*
 * Adapts a function object to a LiveData Observer. onChanged casts the stored callback to the type
 * chosen by `kind` and invokes it with the new value, and getFunctionDelegate returns that same
 * callback. Equality and hashing follow the delegate, so two wrappers around the same function
 * compare equal.
 */
package app.cinema.ui

import androidx.lifecycle.Observer
import app.dispatch2.DispatchLambda
import app.profile.IeProfileCallback
import app.profile.PinCallback
import gif.encoder.DispatchFunction
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to a wrapped function; [kind] tells which
 * function type the callback is.
 */
@Suppress("UNCHECKED_CAST")
class FunctionObserver(
    val kind: Int,
    function: Function1<*, *>,
) : Observer<Any?>, FunctionAdapter {

    /**
     * Stored as a plain Function and recast by `kind` at each use, so a kind that does not match
     * the callback's class throws ClassCastException on first use.
     */
    val callback: Function<*> = function

    /**
     * Defaults `kind` to 0, the plain Function1 case.
     */
    constructor(function: Function1<*, *>) : this(0, function)

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> callback as Function1<*, *>
            1 -> callback as DispatchLambda
            2 -> callback as CallbackDispatcher
            3 -> callback as androidx.lifecycle.DispatchingLambda
            4 -> callback as CallbackDispatcher
            5 -> callback as ListResultCallback
            6 -> callback as CallbackDispatcher
            7 -> callback as CallbackDispatcher
            8 -> callback as CallbackDispatcher
            9 -> callback as WalletBalanceCallback
            10 -> callback as CallbackDispatcher
            11 -> callback as CallbackDispatcher
            12 -> callback as DispatchFunction
            13 -> callback as PinCallback
            14 -> callback as IeProfileCallback
            else -> callback as CallbackDispatcher
        }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (callback as Function1<Any?, Any?>).invoke(value)
            1 -> (callback as DispatchLambda).invoke(value)
            2 -> (callback as CallbackDispatcher).invoke(value)
            3 -> (callback as androidx.lifecycle.DispatchingLambda).invoke(value)
            4 -> (callback as CallbackDispatcher).invoke(value)
            // Kind 5 also casts the value itself to a list, so a non-list value throws here.
            5 -> (callback as ListResultCallback).invoke(value as List<Any>?)
            6 -> (callback as CallbackDispatcher).invoke(value)
            7 -> (callback as CallbackDispatcher).invoke(value)
            8 -> (callback as CallbackDispatcher).invoke(value)
            9 -> (callback as WalletBalanceCallback).invoke(value)
            10 -> (callback as CallbackDispatcher).invoke(value)
            11 -> (callback as CallbackDispatcher).invoke(value)
            12 -> (callback as DispatchFunction).invoke(value)
            13 -> (callback as PinCallback).invoke(value)
            14 -> (callback as IeProfileCallback).invoke(value)
            else -> (callback as CallbackDispatcher).invoke(value)
        }
    }

    /**
     * Both sides must be Observers and FunctionAdapters; only the delegates are compared, not the
     * kinds.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
