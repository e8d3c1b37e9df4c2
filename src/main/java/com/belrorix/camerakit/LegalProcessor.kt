/*
 * Processor subtype whose method takes a d70 and returns a Closeable.
 */
package com.belrorix.camerakit

import com.belrorix.camerakit.internal.d70
import java.io.Closeable

interface LegalProcessor : Processor {
    interface Input

    fun D(input: d70): Closeable
}
