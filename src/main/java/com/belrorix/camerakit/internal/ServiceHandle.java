/*
 * Holds one lens URI request as twelve final fields; the constructor stores each argument
 * unchanged and does nothing else.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

/** The camera SDK's lens URI request: which lens asks for which resource, with the request's payload. */
public final class ServiceHandle {
    public final NonEmptyString lensId;
    public final String requestId;
    public final String requestTag;
    public final String label;
    public final String name;
    public final UriResource resource;
    public final String description;
    public final byte[] data;
    public final String contentType;
    public final Map<String, String> metadata;
    public final int flags;
    public final boolean takeFirst;

    /**
     * No argument is checked for null. The data array and metadata map are kept as the caller's
     * own objects, not copies, so later changes by the caller show through here.
     */
    public ServiceHandle(NonEmptyString lensId, String requestId, String requestTag, String label, String name,
            UriResource resource, String description, byte[] data, String contentType,
            Map<String, String> metadata, int flags, boolean takeFirst) {
        this.lensId = lensId;
        this.requestId = requestId;
        this.requestTag = requestTag;
        this.label = label;
        this.name = name;
        this.resource = resource;
        this.description = description;
        this.data = data;
        this.contentType = contentType;
        this.metadata = metadata;
        this.flags = flags;
        this.takeFirst = takeFirst;
    }
}
