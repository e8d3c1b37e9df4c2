// The SDK's record of a lens layer in the layer store: the layer request it holds (its context is that request's id).
package com.belrorix.camerakit.internal;

public final class LayerRecord extends BaseRequestHandler {
    public final LensRequest request;

    public LayerRecord(LensRequest request) {
        super(request.id);
        this.request = request;
    }

    @Override
    public final LensRequest createTask() {
        return this.request;
    }
}
