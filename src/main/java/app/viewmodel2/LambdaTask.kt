package app.viewmodel2

import tu.EnumAdapter
import xd.Descriptors

/** Builder callbacks that share this class; classId chooses the job. */
class LambdaTask(@JvmField val first: Any?, @JvmField val classId: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            // Adds one element per enum constant, in declaration order.
            14 -> {
                val builder = arg as Descriptors.Builder
                for (e in (first as EnumAdapter).values) {
                    builder.element((e as Enum<*>).name)
                }
                Unit
            }
            else -> throw IllegalArgumentException("Unknown LambdaTask $classId")
        }
    }
}
