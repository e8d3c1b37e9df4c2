package com.belrorix.camerakit.internal;

/**
 * The SDK's media event that hands a media item's payload on after the item itself.
 */
public final class PayloadEvent extends MediaEvent {
    public final AbstractPayload payload;

    public PayloadEvent(AbstractPayload payload) {
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "PayloadEvent(payload=" + this.payload + ")";
    }
}
