/*
 * Buffers bytes written to one DataStream and sends them through the stream's owner in chunks
 * bounded by the stream's write window. write copies data into a local SegmentedBuffer and drains
 * it while the buffer holds at least 16384 bytes. emitBuffered waits on the stream's monitor until
 * the window has room, reserves up to that many bytes, then writes them outside the lock. close
 * sends what remains with the finish flag, or an empty finishing frame, then marks the sink closed
 * and flushes; flush drains the buffer, flushing the writer after each chunk.
 */
package com.belrorix.camerakit.internal;

import java.io.InterruptedIOException;

public final class StreamSink implements ReportingSink {

    public final boolean outFinished;
    public final SegmentedBuffer buffer;
    public final DataStream connection;
    public boolean closed;

    public StreamSink(DataStream connection, boolean finished) {
        this.connection = connection;
        this.outFinished = finished;
        this.buffer = new SegmentedBuffer();
    }

    @Override
    public final Timeline getTimeline() {
        return this.connection.timeline;
    }

    @Override
    public final void write(long byteCount, SegmentedBuffer source) {
        byte[] bytes = IntParser.BYTES;
        SegmentedBuffer sinkBuffer = this.buffer;
        sinkBuffer.write(byteCount, source);
        // Example: if a write leaves 40000 bytes buffered, emits repeat until fewer than 16384
        // remain, so up to 16383 bytes can wait for the next write, flush or close.
        while (sinkBuffer.size >= 16384) {
            emitBuffered(false);
        }
    }

    public final void emitBuffered(boolean finished) {
        try {
            DataStream connection = this.connection;
            long toRead;
            boolean outFinishedOnLastFrame;
            synchronized (connection) {
                connection.timeline.enter();
                try {
                    // Waits only while the window is used up; finishing, closing or an error code
                    // on the stream ends the wait, and checkOpen then decides whether sending goes
                    // on.
                    while (connection.bytesWritten >= connection.writeLimit && !outFinished && !closed && connection.errorCode() == 0) {
                        try {
                            // wait releases the stream's monitor until another thread notifies on
                            // it.
                            connection.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            // The interrupt status is restored before the interruption is reported
                            // as an InterruptedIOException.
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    connection.timeline.exit();
                }
                connection.checkOpen();
                // Example: writeLimit 65535, bytesWritten 60000 and 10000 buffered give openBytes
                // 5535, and bytesWritten reaches 65535 before the data is sent.
                long openBytes = Math.min(connection.writeLimit - connection.bytesWritten, buffer.size);
                connection.bytesWritten += openBytes;
                toRead = openBytes;
                // The finish flag goes only on the frame that empties the buffer; in the example
                // above, with 5535 of 10000 bytes sent, it stays false.
                outFinishedOnLastFrame = finished && openBytes == buffer.size;
            }
            connection.timeline.enter();
            try {
                DataStream secondConnection = this.connection;
                // The data is sent after the synchronized block ends, so the stream's monitor is
                // not held during the write.
                secondConnection.owner.writeData(secondConnection.id, outFinishedOnLastFrame, buffer, toRead);
            } finally {
                this.connection.timeline.exit();
            }
        } catch (Throwable t) {
            // Passes checked exceptions such as InterruptedIOException through unchanged, although
            // this method declares none.
            throw rethrow(t);
        }
    }

    @Override
    public final void close() {
        boolean flushHeaders;
        DataStream connection = this.connection;
        byte[] bytes = IntParser.BYTES;
        synchronized (connection) {
            if (closed) {
                return;
            }
            // An error code recorded on the stream stops the empty finishing frame from being sent
            // below.
            flushHeaders = this.connection.errorCode() == 0;
        }
        DataStream connection2 = this.connection;
        // If connection.sink has already finished its output, nothing further is sent.
        if (!connection2.sink.outFinished) {
            if (buffer.size > 0) {
                while (buffer.size > 0) {
                    // Each pass asks to finish, but only the pass whose chunk empties the buffer
                    // sets the flag on its frame.
                    emitBuffered(true);
                }
            } else if (flushHeaders) {
                connection2.owner.writeData(connection2.id, true, null, 0L);
            }
        }
        synchronized (this.connection) {
            closed = true;
        }
        // The owner's writer is flushed before closeIfNeeded, so the last frame is pushed out
        // first.
        this.connection.owner.writer.flush();
        this.connection.closeIfNeeded();
    }

    @Override
    public final void flush() {
        DataStream connection = this.connection;
        byte[] bytes = IntParser.BYTES;
        synchronized (connection) {
            connection.checkOpen();
        }
        // The writer is flushed after each chunk, not once at the end.
        while (buffer.size > 0) {
            emitBuffered(false);
            this.connection.owner.writer.flush();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
