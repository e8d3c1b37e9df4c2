/*
 * Queue base whose offer always throws UnsupportedOperationException; subclasses supply the rest.
 */
package com.belrorix.camerakit.internal;

public abstract class NonOfferableQueue implements CancellableQueue {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
