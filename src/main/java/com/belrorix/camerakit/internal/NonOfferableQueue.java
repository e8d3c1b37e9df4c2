package com.belrorix.camerakit.internal;

public abstract class NonOfferableQueue implements Cancellable2 {
    /**
     * This method is final, so no subclass can accept offers; every call throws.
     */
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
