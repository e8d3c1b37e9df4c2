/*
 * Base source that reads from an exchange's raw source through its own forwarding timeout. When a
 * read fails with an IOException, the connection is marked to open no new streams and the exchange
 * is moved to its finished state. closeIfFinished accepts only exchange states 5 and 6; any other
 * state throws.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public abstract class AbstractSourceWrapper implements SourceStream {
    public boolean closed;
    public final Exchange source;
    public final ForwardingTimeout timeout;

    public AbstractSourceWrapper(Exchange exchange) {
        this.source = exchange;
        // Wraps the raw source's timeout, so it can be detached later without touching the raw
        // source.
        this.timeout = new ForwardingTimeout(exchange.rawSource.timeout.timeout());
    }

    @Override
    public long read2(long byteCount, SegmentedBuffer segmentedBuffer) {
        Intrinsics.checkNotNullParameter(segmentedBuffer, "sink");
        try {
            return this.source.rawSource.read2(byteCount, segmentedBuffer);
        } catch (Exception e) {
            // read2 does not declare IOException but may still throw it
            if (e instanceof IOException) {
                Exchange exchange = this.source;
                Connection connection = exchange.connection;
                Connection connection2 = connection;
                synchronized (connection) {
                    // The flag is changed under the connection's lock, since other users of that
                    // connection read it.
                    connection2.noNewStreams = true;
                }
                // The original exception is rethrown after the exchange has been finished.
                closeIfFinished();
            }
            throw e;
        }
    }

    @Override
    public final Timeline timeout() {
        return this.timeout;
    }

    public final void closeIfFinished() {
        Exchange exchange = this.source;
        int state = exchange.state;
        // State 6 means already finished, so a repeat call does nothing.
        if (state == 6) {
            return;
        }
        if (state == 5) {
            ForwardingTimeout forwardingTimeout = this.timeout;
            Timeline timeline = forwardingTimeout.delegate;
            // The delegate is swapped out before it is cleared, so this wrapper stops forwarding
            // to it, and the old deadline and timeout are removed.
            forwardingTimeout.delegate = Timeline.NONE;
            timeline.clearDeadline();
            timeline.clearTimeout();
            exchange.state = 6;
            return;
        }
        // Any state other than 5 or 6 is rejected, and the message shows the state found.
        throw new IllegalStateException("state: " + exchange.state);
    }
}
