package com.belrorix.camerakit.internal

/** Stands for the camera SDK's marker metadata call (kind 9): asks the markers service given for the request's markers. */
class MarkersCall(
    @JvmField val kind: Int,
    @JvmField val handler: MimeTypeMapStub,
    @JvmField val request: ApiRequest,
    @JvmField val flag: Boolean,
) : Function3 {
    override fun apply(value: Any?): Any? {
        val service = value as BinaryOperation
        return service.apply("markers", request)
    }
}
