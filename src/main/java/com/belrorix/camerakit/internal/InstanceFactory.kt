// Stands for the camera SDK's allocator of instances without running a constructor (used to build
// values reflectively), with the strategies a runtime may offer.
package com.belrorix.camerakit.internal

import java.lang.reflect.Method

interface InstanceFactory {
    @Throws(Exception::class)
    fun newInstance(type: Class<*>): Any?

    companion object {
        /** Picks the log tag for the caller's next message and hands it back; nothing is written here. */
        @JvmStatic
        fun tag(tag: String): String = tag
    }
}

/** Allocates through sun.misc.Unsafe.allocateInstance. */
class UnsafeInstanceFactory(private val unsafe: Any?, private val allocate: Method) : InstanceFactory {
    override fun newInstance(type: Class<*>): Any? = allocate.invoke(unsafe, type)
}

/** Allocates through ObjectStreamClass.newInstance with the constructor id of Object. */
class StreamClassInstanceFactory(private val constructorId: Int, private val newInstance: Method) : InstanceFactory {
    override fun newInstance(type: Class<*>): Any? = newInstance.invoke(null, type, constructorId)
}

/** Allocates through ObjectInputStream.newInstance with Object as the constructor class. */
class ObjectStreamInstanceFactory(private val newInstance: Method) : InstanceFactory {
    override fun newInstance(type: Class<*>): Any? = newInstance.invoke(null, type, Any::class.java)
}

/** Used when the runtime offers no way to allocate without a constructor. */
class UnsupportedInstanceFactory : InstanceFactory {
    override fun newInstance(type: Class<*>): Any? {
        throw UnsupportedOperationException("Cannot allocate " + type)
    }
}
