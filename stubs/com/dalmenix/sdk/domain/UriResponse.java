// Stand-in for the answer to a lens engine's URI request (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

import java.util.Map;

public final class UriResponse {
    public final String uri;
    public final int statusCode;
    public final String statusMessage;
    public final String contentType;
    public final byte[] body;
    public final Map headers;

    public UriResponse(String uri, int statusCode, String statusMessage, String contentType, byte[] body, Map headers) {
        this.uri = uri;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.contentType = contentType;
        this.body = body;
        this.headers = headers;
    }
}
