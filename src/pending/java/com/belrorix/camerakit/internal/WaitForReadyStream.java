/*
 * Delayed stream registered with a PendingTransport. Cancelling it removes it from the transport's
 * pending streams. If it was the last one, the not-in-use task is scheduled, along with the
 * termination task when shutdown has started. attributes captures ScopedContext.current() when the
 * stream is built.
 */
package com.belrorix.camerakit.internal;

public final class WaitForReadyStream extends DelayedStreamBase {
    public final PendingTransport parent;
    /**
     * Captured on the thread that constructs the stream.
     */
    public final ScopedContext attributes = ScopedContext.current();
    public final TransportAttempt callOptions;
    public final Logger2[] tracers;

    public WaitForReadyStream(PendingTransport decoratedStream, TransportAttempt callOptions, Logger2[] httpTracers) {
        this.parent = decoratedStream;
        this.callOptions = callOptions;
        this.tracers = httpTracers;
    }

    @Override
    public final void onEarlyCancellation() {
        // Touches each tracer only through getClass(), which throws a NullPointerException on a
        // null entry.
        for (Logger2 tracer : this.tracers) {
            tracer.getClass();
        }
    }

    @Override
    public final void cancel(RpcStatus status) {
        // Base cancellation runs before parent.lock is taken.
        super.cancel(status);
        synchronized (this.parent.lock) {
            PendingTransport decoratedStream = this.parent;
            if (decoratedStream.terminationTask != null) {
                boolean removed = decoratedStream.pendingStreams.remove(this);
                // Continues only when this stream was actually removed and no pending streams
                // remain, so a repeated cancel schedules nothing.
                if (!(this.parent.hasPendingStreams() || !removed)) {
                    decoratedStream = this.parent;
                    decoratedStream.syncContext.executeLater(decoratedStream.notInUseTask);
                    if (this.parent.state.shutdownStatus != null) {
                        decoratedStream = this.parent;
                        decoratedStream.syncContext.executeLater(decoratedStream.terminationTask);
                        // Clearing terminationTask after scheduling it makes the check at the top
                        // fail for later cancels, so the task is scheduled once.
                        this.parent.terminationTask = null;
                    }
                }
            }
        }
        // drain() runs outside the synchronized block, so tasks queued above execute without
        // parent.lock held.
        this.parent.syncContext.drain();
    }

    @Override
    public final void appendTimeoutInsight(HeaderBuilder builder) {
        // Adds wait_for_ready only when the flag is exactly Boolean.TRUE; a null flag counts as
        // false.
        if (Boolean.TRUE.equals(this.callOptions.options.waitForReady)) {
            builder.namesAndValues.add("wait_for_ready");
        }
        super.appendTimeoutInsight(builder);
    }
}
