package com.belrorix.camerakit.internal;

/**
 * The SDK's selection of a payload candidate: the payload chosen.
 */
public final class PayloadSelection {
    public final Object payload;

    public PayloadSelection(Object payload) {
        this.payload = payload;
    }
}
