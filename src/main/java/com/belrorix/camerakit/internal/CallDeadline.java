// Stands for the camera SDK wire client's call deadline (named apart from the I/O Timeout that ForwardingTimeout
// extends): the time (ticker nanos) a call must end by, and whether it has passed.
package com.belrorix.camerakit.internal;

public final class CallDeadline {
    public final long deadlineNanos;
    public final Object ticker;
    public boolean expired;

    public CallDeadline(long deadlineNanos, Object ticker) {
        this.deadlineNanos = deadlineNanos;
        this.ticker = ticker;
    }
}
