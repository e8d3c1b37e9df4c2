package com.belrorix.camerakit.internal

/** A shared stream function; it hands each value on unchanged, as flattening a stream of streams needs. */
class GlSslAdapter(@JvmField val kind: Int) : Function3 {
    override fun apply(value: Any?): Any? = value
}
