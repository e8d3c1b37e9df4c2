// Stands for the SDK's response to a lens read request: the request's target and the bytes read.
package com.belrorix.camerakit.internal;

public final class ReadResponse {
    public final Object target;
    public final byte[] data;

    public ReadResponse(Object target, byte[] data) {
        this.target = target;
        this.data = data;
    }
}
