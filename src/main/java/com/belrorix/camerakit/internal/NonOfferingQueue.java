/*
 * Base for subscription-queues whose counter is an AtomicInteger; offer always throws
 * UnsupportedOperationException, so items must reach subclasses by other means.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferingQueue extends AtomicInteger implements FusedQueue, Subscription {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
