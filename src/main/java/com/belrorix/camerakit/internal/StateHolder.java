package com.belrorix.camerakit.internal;

/**
 * Holds a lens session's current state; AtomicIntegerStateHelper guards it by a lock word.
 */
public class StateHolder {
    public volatile Object state;
}
