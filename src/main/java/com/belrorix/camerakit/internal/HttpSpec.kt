package com.belrorix.camerakit.internal

/**
 * The spec an HTTP request is made from; allowedHeaders holds the lower-case names of the
 * response headers handed back to the lens.
 */
class HttpSpec(@JvmField val allowedHeaders: Set<String>)
