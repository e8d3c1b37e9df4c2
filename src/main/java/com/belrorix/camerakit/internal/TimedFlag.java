/*
 * A mutable pair of a boolean flag and a long timestamp; the no-argument constructor leaves them
 * false and 0.
 */
package com.belrorix.camerakit.internal;

public final class TimedFlag {
    public boolean flag;

    public long timestamp;

    public TimedFlag(long timestamp, boolean flag) {
        this.flag = flag;
        this.timestamp = timestamp;
    }

    public TimedFlag() {
    }
}
