package com.belrorix.camerakit.internal

/**
 * Maps one configuration snapshot (name to value) to a stream of the value stored under
 * [destination], or under the key's own name when there is none, converted to the type [typeCode]
 * names: 0 boolean, 1 bytes, 2 float, 3 int, 4 long, 5 string, 8 double. A missing value gives
 * nothing with [NoOpAnimator] and the key's default otherwise.
 */
class OptionsLookup(
    @JvmField val destination: String?,
    @JvmField val key: OptionsSpec,
    @JvmField val mode: SharedUtils,
    @JvmField val typeCode: Int,
) : Function3 {
    override fun apply(value: Any?): Any {
        val stored = (value as Map<*, *>)[destination ?: key.name]
        if (stored == null) {
            return if (mode is NoOpAnimator) EmptyObservable.INSTANCE else Observable3.just(key.spec.defaultValue)
        }
        val converted: Any = when (typeCode) {
            0 -> stored as? Boolean ?: stored.toString().toBoolean()
            1 -> stored as? ByteArray ?: stored.toString().toByteArray(Encoding.UTF_8)
            2 -> (stored as? Number)?.toFloat() ?: stored.toString().toFloat()
            3 -> (stored as? Number)?.toInt() ?: stored.toString().toInt()
            4 -> (stored as? Number)?.toLong() ?: stored.toString().toLong()
            8 -> (stored as? Number)?.toDouble() ?: stored.toString().toDouble()
            else -> stored.toString()
        }
        return Observable3.just(converted)
    }
}
