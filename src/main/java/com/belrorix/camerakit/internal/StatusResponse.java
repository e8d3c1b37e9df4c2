package com.belrorix.camerakit.internal;

import java.util.Collections;

/** The SDK's bare status answer to a lens's bridge request (e.g. 404 when no handler takes it): no body, no headers. */
public final class StatusResponse extends UriResponseSource {
    public final BridgeRequest request;

    public StatusResponse(BridgeRequest request, int statusCode) {
        super("", new byte[0], "", Collections.emptyMap(), statusCode);
        this.request = request;
    }

    @Override
    public BridgeRequest request() {
        return this.request;
    }
}
