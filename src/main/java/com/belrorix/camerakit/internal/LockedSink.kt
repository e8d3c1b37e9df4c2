package com.belrorix.camerakit.internal

/**
 * Builds a message only when it is asked for: kind 1 tells that the key in [second] is not of the
 * type in [first].
 */
class LockedSink(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    fun invoke(): Any = "Key $second is not of type ${(first as Class<*>).simpleName}"
}
