// The SDK's metric counter: counts the events it is told of.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {
    private final AtomicLong count = new AtomicLong();

    public void increment() {
        count.incrementAndGet();
    }
}
