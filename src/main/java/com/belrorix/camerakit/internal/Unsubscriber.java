package com.belrorix.camerakit.internal;

/**
 * The party a DisposableReference unsubscribes from when it is cancelled.
 */
public interface Unsubscriber {
    void unsubscribe(DisposableReference reference);
}
