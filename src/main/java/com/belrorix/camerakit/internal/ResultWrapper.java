// The camera SDK's fetched resource: the uri a fetch was made for together with the payload it produced.
package com.belrorix.camerakit.internal;

public final class ResultWrapper extends UriWrapper {
    public final Object uri;
    public final Object payload;

    public ResultWrapper(Object uri, Object payload) {
        this.uri = uri;
        this.payload = payload;
    }

    @Override
    public final BaseModel getUri() {
        return (BaseModel) this.uri;
    }

    @Override
    public final ResourcePayload getPayload() {
        return (ResourcePayload) this.payload;
    }
}
