// Stand-in for the lens engine's request for a URI's data (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

import java.util.Collections;
import java.util.Map;

public final class UriRequest {
    private final String id;
    private final String uri;
    private final String lensId;
    private final byte[] data;
    private final String method;
    private final String contentType;
    private final Map<String, String> metadata;
    private final boolean unary;

    /** A plain one-response GET of the uri, with no body, lens or metadata. */
    public UriRequest(String id, String uri) {
        this(id, uri, null, new byte[0], "GET", "", Collections.<String, String>emptyMap(), true);
    }

    public UriRequest(String id, String uri, String lensId, byte[] data, String method, String contentType,
                      Map<String, String> metadata, boolean unary) {
        this.id = id;
        this.uri = uri;
        this.lensId = lensId;
        this.data = data;
        this.method = method;
        this.contentType = contentType;
        this.metadata = metadata;
        this.unary = unary;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    /** The lens that asks, or null. */
    public String getLensId() {
        return lensId;
    }

    public byte[] getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public String getContentType() {
        return contentType;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    /** Whether one response answers the request (else responses stream). */
    public boolean isUnary() {
        return unary;
    }

    @Override
    public String toString() {
        return "UriRequest(id=" + id + ", uri=" + uri + ")";
    }
}
