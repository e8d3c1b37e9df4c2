// The SDK's merged base class behind its media buffers (kind 2: a buffer's flag word and reset);
// only the members its subclasses use.
package com.belrorix.camerakit.internal;

public abstract class LoadBalancer {
    public final int kind;

    /** The buffer's flags (end of stream, key frame, decode only, ...), one bit each. */
    public int flags;

    public LoadBalancer(int kind, byte marker) {
        this.kind = kind;
    }

    /** Whether every bit of flag is set. */
    public final boolean getFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    /** Resets the buffer through its own reset step. */
    public void clear() {
        clear2();
    }

    /** Clears the flags; subclasses also clear their data. */
    public void clear2() {
        this.flags = 0;
    }
}
