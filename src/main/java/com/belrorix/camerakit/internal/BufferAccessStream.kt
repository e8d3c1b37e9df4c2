package com.belrorix.camerakit.internal

import java.io.ByteArrayOutputStream

/**
 * A class implementing the stream that can be used to access the internal buffer of the ByteArrayOutputStream directly.
 */
class BufferAccessStream : ByteArrayOutputStream {

    constructor() : super()

    constructor(mechanism: Int) : super(mechanism)

    /**
     * Returns the live internal array, not a copy; only its first size() bytes hold written data.
     */
    val bytes: ByteArray
        get() = buf

    val rawBuffer: ByteArray
        get() = buf

    val bufferChecked: ByteArray
        get() = buf
}
