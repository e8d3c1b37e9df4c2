// Stands for the SDK's loaded resource response: its content, the address it came from, the payload it answers and the initializer run before its content is read.
package com.belrorix.camerakit.internal;

public final class ResourceResponse implements ResourceResult {
    public final ResourceContent content;
    public final ResourceUri uri;
    public final ResourcePayload payload;
    public final Object initializer;

    public ResourceResponse(ResourceContent content, ResourceUri uri, ResourcePayload payload, Object initializer) {
        this.content = content;
        this.uri = uri;
        this.payload = payload;
        this.initializer = initializer;
    }

    @Override
    public ResourcePayload getPayload() {
        return payload;
    }
}
