// The camera SDK's answer to a lens's URI request as the lens core is handed it: the request it answers and the answer's parts.
package com.belrorix.camerakit.internal;

import java.util.Map;

public abstract class UriResponseSource extends LensResult {

    protected UriResponseSource(String description, byte[] body, String contentType, Map<String, String> headers, int statusCode) {
        super(description, body, contentType, headers, statusCode);
    }

    /** The request this answers. */
    public abstract BridgeRequest request();

    /** The URI answered: the request's. */
    public String uri() {
        return request().uri;
    }

    public final int statusCode() {
        return this.statusCode;
    }

    public final String statusMessage() {
        return this.description;
    }

    public final String contentType() {
        return this.contentType;
    }

    public final byte[] body() {
        return this.body;
    }

    public final Map<String, String> headers() {
        return this.headers;
    }
}
