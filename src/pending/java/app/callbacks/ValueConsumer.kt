/*
 * Adapts a function taking xo.i_2 to zr.c_2, forwarding each b(value) call to it. Equality and
 * hash code follow the wrapped function, so wrappers of equal functions compare equal.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionAdapter

class ValueConsumer(
    val function: (xo.i_2) -> Unit,
) : zr.c_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun b(value: xo.i_2) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is zr.c_2 || other !is FunctionAdapter) {
            return false
        }

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
