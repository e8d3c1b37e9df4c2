// The HTTP resource resolver's in-flight request handle that CleanupRunnable kind 10 cancels on timeout
// (ResourceRequest stays the lens resource request of its other users); behaviour read from the call shape.
package com.belrorix.camerakit.internal;

public final class PendingResourceRequest {
    /** Set by the fetch once it has finished. */
    public volatile boolean done;
    /** Set by cancel(); the fetch stops when it sees it. */
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
