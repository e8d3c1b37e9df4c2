// Stands for the SDK's keep-alive backoff: a counter holds the delay read from its timer, which the timer doubles on a backoff.
package com.belrorix.camerakit.internal;

public final class Backoff {

    private Backoff() {
    }

    /** The delay read from a timer when a backoff was asked for. */
    public static final class Counter {
        public final Object timer;
        public final long count;

        public Counter(Object timer, long count) {
            this.timer = timer;
            this.count = count;
        }
    }
}
