// Stands for the SDK's resolved resource that has nothing to fetch: its uri and payload only (lookup answers null for it).
package com.belrorix.camerakit.internal;

public final class EmptyResourceHolder extends UriWrapper {
    public final BaseModel uri;
    public final ResourcePayload payload;

    public EmptyResourceHolder(BaseModel uri, ResourcePayload payload) {
        this.uri = uri;
        this.payload = payload;
    }

    @Override
    public final BaseModel getUri() {
        return this.uri;
    }

    @Override
    public final ResourcePayload getPayload() {
        return this.payload;
    }
}
