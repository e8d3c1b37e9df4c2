/*
 * Wraps a no-argument function so it can serve as a zr.e_2, where b() runs it. Equality and hash
 * code follow the wrapped function, so wrappers of equal functions compare equal.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionAdapter

class ActionRunnable(
    val function: () -> Unit,
) : zr.e_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun b() {
        function()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is zr.e_2 || other !is FunctionAdapter) {
            return false
        }

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
