// Stands for the wire client's retried call: the retry buffer accounting of its attempts (its own use
// A0 against its limit r0, the channel's shared use q0 against s0) and the commit of the attempt that wins.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

public class RetriedCall {
    /** The call's lock. */
    public final Object Z = new Object();
    /** The call's state. */
    public volatile RetriedCallState v0 = new RetriedCallState();
    /** Bytes this call holds in its retry buffer. */
    public long A0;
    /** This call's retry buffer limit. */
    public final long r0;
    /** The channel's retry buffer limit. */
    public final long s0;
    /** The channel's shared retry buffer use. */
    public final BufferMeter q0;

    public RetriedCall(BufferMeter q0, long r0, long s0) {
        this.q0 = q0;
        this.r0 = r0;
        this.s0 = s0;
    }

    /**
     * Commits the given attempt, so no other attempt is retried; the task returned gives the call's buffered bytes back
     * to the channel and runs once the lock is released. Null when an attempt was already committed.
     */
    public CommitTask c(SubstreamState attempt) {
        final long released;
        synchronized (Z) {
            if (v0.h != null) {
                return null;
            }
            v0.h = attempt;
            released = A0;
        }
        return () -> q0.b.addAndGet(-released);
    }

    /** The channel's shared retry buffer use, in bytes. */
    public static final class BufferMeter {
        public final AtomicLong b = new AtomicLong();
    }
}
