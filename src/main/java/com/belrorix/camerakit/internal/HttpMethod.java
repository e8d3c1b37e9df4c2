package com.belrorix.camerakit.internal;

/** The HTTP method of a request message; UNRECOGNIZED stands for a code this version does not know. */
public enum HttpMethod {
    METHOD_UNSET,
    GET,
    POST,
    PUT,
    DELETE,
    PATCH,
    UNRECOGNIZED
}
