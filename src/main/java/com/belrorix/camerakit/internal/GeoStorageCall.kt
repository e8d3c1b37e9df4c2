package com.belrorix.camerakit.internal

/** Stands for the camera SDK's geo storage call: kind 0 reads geo data, any other kind queries it, for the request, on the geo storage service given. */
class GeoStorageCall(
    @JvmField val handler: MimeTypeMapStub,
    @JvmField val request: ApiRequest,
    @JvmField val kind: Int,
) : Function3 {
    override fun apply(value: Any?): Any? {
        val service = value as BinaryOperation
        return service.apply(if (kind == 0) "ReadGeoData" else "QueryGeoData", request)
    }
}
