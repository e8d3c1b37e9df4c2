package com.belrorix.camerakit.internal

import java.io.IOException

/** The SDK's message output over a fixed byte array. */
object CodedOutput {
    /** Writing needed more room than the array has left. */
    class InvalidMessageException(position: Int, limit: Int) :
        IOException("Out of space writing a message: position $position, limit $limit.")
}
