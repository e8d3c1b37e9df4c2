package com.belrorix.camerakit.internal;

/**
 * The SDK's observed lens state: a lens state that wraps the inner state it observes.
 */
public final class ObservedState extends LensState {
    public final Object state;

    public ObservedState(Object state) {
        this.state = state;
    }
}
