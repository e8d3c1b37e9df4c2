package com.belrorix.camerakit.internal;

/**
 * The SDK's candidate that carries its resource payload itself.
 */
public final class PayloadCandidate extends Candidate {
    public final Object payload;

    public PayloadCandidate(Object payload) {
        this.payload = payload;
    }
}
