/*
 * Writes a body in HTTP chunked transfer encoding onto the exchange's buffered sink. Each write
 * becomes a hexadecimal size line, the bytes and a CRLF; close appends the zero-size terminating
 * chunk, detaches the wrapped timeout and sets the exchange state to 3. The forwarding timeout
 * wraps the underlying sink's timeout so close can swap it out.
 */
package com.belrorix.camerakit.internal;

public final class ChunkedSink implements ReportingSink {

    public final Exchange exchange;
    public final ForwardingTimeout forwardingTimeout;
    public boolean closed;

    public ChunkedSink(Exchange exchange) {
        this.exchange = exchange;
        this.forwardingTimeout = new ForwardingTimeout(exchange.bufferedSink.sink.timeout());
    }

    @Override
    public void write(long byteCount, SegmentedBuffer source) {
        RealBufferedSink bufferedSink = this.exchange.bufferedSink;
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (byteCount != 0) {
            if (!bufferedSink.closed) {
                // For 26 bytes this writes "1a", then CRLF, the 26 bytes and CRLF.
                bufferedSink.buffer.writeHexadecimalUnsignedLong(byteCount);
                // Pushes completed segments downstream before the rest of the chunk is appended.
                bufferedSink.emitCompleteSegments();
                bufferedSink.writeUtf8("\r\n");
                bufferedSink.write(byteCount, source);
                bufferedSink.writeUtf8("\r\n");
                return;
            }
            throw new IllegalStateException("closed");
        }
    }

    @Override
    public Timeline timeout() {
        return this.forwardingTimeout;
    }

    @Override
    public synchronized void close() {
        if (!this.closed) {
            this.closed = true;
            // The last chunk "0" and an empty trailer section end the body.
            this.exchange.bufferedSink.writeUtf8("0\r\n\r\n");
            ForwardingTimeout forwardingTimeout2 = this.forwardingTimeout;
            Timeline delegate = forwardingTimeout2.delegate;
            // The delegate is swapped to Timeline.NONE before its timeout and deadline are
            // cleared, so they no longer act on this sink.
            forwardingTimeout2.delegate = Timeline.NONE;
            delegate.clearTimeout();
            delegate.clearDeadline();
            this.exchange.state = 3;
        }
    }

    @Override
    public synchronized void flush() {
        // After close, flush does nothing.
        if (!this.closed) {
            this.exchange.bufferedSink.flush();
        }
    }
}
