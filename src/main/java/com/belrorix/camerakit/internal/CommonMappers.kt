// Stands for the camera SDK's shared mappers; FALLBACK hands its input on unchanged.
package com.belrorix.camerakit.internal

object CommonMappers {
    @JvmField
    val FALLBACK: Mapper = object : Mapper {
        override fun map(obj: Any?): Any? = obj
    }
}
