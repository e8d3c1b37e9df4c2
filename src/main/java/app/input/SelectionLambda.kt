/*
 * Provides shared callback instances that take an argument, cast it and return nothing.
 * TextInputSession uses them as the default callbacks before startInput and after stopInput, and
 * as the cleared transform in its anchor state.
 */
package app.input

import graphics.TransformMatrix
import kotlin.jvm.internal.Lambda

// One no-op callback class; the mode picks which argument type it accepts
class SelectionLambda(arity: Int, @JvmField val mode: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    /**
     * Modes 0 and 1 expect a TransformMatrix, modes 2 and 4 a List, and 3 or any other mode an
     * ImeAction. An argument of another type throws ClassCastException, and no value is kept.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val values = (value as TransformMatrix).values
            }

            1 -> {
                val values = (value as TransformMatrix).values
            }

            2 -> {
                val list = value as List<*>
            }

            3 -> {
                val action = (value as ImeAction).value
            }

            4 -> {
                val list = value as List<*>
            }

            else -> {
                val action = (value as ImeAction).value
            }
        }
    }

    companion object {
        @JvmField
        val MODE_ZERO = SelectionLambda(1, 0)

        @JvmField
        val MODE_ONE = SelectionLambda(1, 1)

        @JvmField
        val MODE_TWO = SelectionLambda(1, 2)

        @JvmField
        val MODE_THREE = SelectionLambda(1, 3)

        @JvmField
        val MODE_FOUR = SelectionLambda(1, 4)

        @JvmField
        val MODE_FIVE = SelectionLambda(1, 5)
    }
}
