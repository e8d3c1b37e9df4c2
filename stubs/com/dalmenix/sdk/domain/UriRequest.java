// Stand-in for the lens engine's request for a URI's data (part of the native core's stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.domain;

public final class UriRequest {
    private final String id;
    private final String uri;

    public UriRequest(String id, String uri) {
        this.id = id;
        this.uri = uri;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "UriRequest(id=" + id + ", uri=" + uri + ")";
    }
}
