// Stands for the SDK's answer to a remote API request whose reply could not be parsed: the message, with the
// body, headers and content type it got (empty here).
package com.belrorix.camerakit.internal

import lens.model.LensRequest

class ParseFailure(
    @JvmField val request: LensRequest,
    @JvmField val message: String,
    @JvmField val body: ByteArray,
    @JvmField val headers: Map<*, *>,
    @JvmField val contentType: String
)
