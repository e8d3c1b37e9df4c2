/*
 * Picks a result from one argument by kind: kind 0 converts a number to long, discards it and
 * returns b0_2.a; kind 1 reads a DetailType's field; any other kind calls a() on its value.
 */
package app.text

import ct.b0_2
import kotlin.jvm.internal.Lambda

class FieldSelector(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                (p1 as Number).toLong()
                b0_2.a
            }
            1 -> (p1 as DetailType).field
            else -> (p1 as DetailType).value.a()
        }

    companion object {
        @JvmField
        val LONG_TO_UNIT = FieldSelector(1, 0)

        @JvmField
        val FIELD_SELECTOR = FieldSelector(1, 1)

        @JvmField
        val VALUE_SELECTOR = FieldSelector(1, 2)
    }
}
