// The SDK's record of a lens layer with data in the layer store: the layer request it holds (its context is that request's id) and the data that goes with it.
package com.belrorix.camerakit.internal;

public final class DataRecord extends BaseRequestHandler {
    public final LensRequest request;
    public final EmptyBytes data;

    public DataRecord(LensRequest request, EmptyBytes data) {
        super(request.id);
        this.request = request;
        this.data = data;
    }

    @Override
    public final LensRequest createTask() {
        return this.request;
    }
}
