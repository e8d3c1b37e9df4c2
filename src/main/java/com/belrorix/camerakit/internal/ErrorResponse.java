// The SDK's error answer to a lens's bridge request that could not be served (bad URI, unsupported method or path).
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class ErrorResponse extends UriResponseSource {

    /** The request was not understood, so the answer carries the client-error status. */
    public static final int STATUS_CODE = 400;

    public final BridgeRequest request;

    public ErrorResponse(BridgeRequest request, String description, byte[] body, Map<String, String> headers, String contentType) {
        super(description, body, contentType, headers, STATUS_CODE);
        this.request = request;
    }

    @Override
    public BridgeRequest request() {
        return this.request;
    }
}
