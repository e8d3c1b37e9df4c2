/*
 * Adapts a k1_2 delegate to ValueCallback, forwarding each invoke call and exposing the delegate
 * through a() for equality.
 */
package lifecycle.adapters

import androidx.lifecycle.k1_2

import callbacks.ValueCallback

import kotlin.jvm.internal.FunctionReference

import kotlin.jvm.internal.g_2

class ObserverFunctionAdapter(
    @JvmField val delegate: k1_2,
    @JvmField val kind: Int
) : ValueCallback, g_2 {

    override fun a(): FunctionReference = delegate

    override fun invoke(value: Any?) {
        delegate.invoke(value)
    }

    /**
     * Equality and hashing both rest on a(), so adapters wrapping equal delegates compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueCallback &&
            other is g_2 &&
            a() == other.a()
    }

    override fun hashCode(): Int {
        return a().hashCode()
    }
}
