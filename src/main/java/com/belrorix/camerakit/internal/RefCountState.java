// Stands for the wire client's count of pending work behind one status: the last one done hands the held status to the listener (TaggedDelegate kind 13).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountState {
    public interface StatusListener {
        void onStatus(RpcStatus status);
    }

    public final AtomicInteger pendingCount = new AtomicInteger();
    public final StatusListener listener;
    /** The status to deliver once no work is pending; taken and cleared under this object's lock. */
    public RpcStatus pendingStatus;

    public RefCountState(StatusListener listener) {
        this.listener = listener;
    }
}
