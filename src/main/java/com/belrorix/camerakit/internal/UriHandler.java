package com.belrorix.camerakit.internal;

/**
 * The camera SDK's handler for a lens's URI requests: says which requests it takes and streams its
 * responses.
 */
public interface UriHandler {
    boolean canHandle(BridgeRequest request);

    Observable3 responses();
}
