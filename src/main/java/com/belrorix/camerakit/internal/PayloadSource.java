// Stands for the SDK's payload source: holds the payload that a PayloadMapper made for a lens.
package com.belrorix.camerakit.internal;

public final class PayloadSource {
    public final LensPayload payload;

    public PayloadSource(LensPayload payload) {
        this.payload = payload;
    }
}
