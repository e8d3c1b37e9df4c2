package com.belrorix.camerakit.internal;

/**
 * Declares no methods, so implementing it adds nothing to a type.
 */
public interface OpaqueMarker {}
