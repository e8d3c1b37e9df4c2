/*
 * Call kinds for method descriptors, and GeoDataMethod's RPCs use UNARY.
 */
package com.belrorix.camerakit.internal;

public enum MethodType {
    UNARY,
    CLIENT_STREAMING,
    SERVER_STREAMING,
    BIDI_STREAMING,
    UNKNOWN;
}
