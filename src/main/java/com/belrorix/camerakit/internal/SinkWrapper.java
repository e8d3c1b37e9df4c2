/*
 * Writes bytes from a SegmentedBuffer to a target in one of two modes, fixed by the constructor
 * used. The stream mode copies segment by segment straight into an OutputStream, checks the
 * timeout before each chunk, and unlinks segments once they are drained. The wrapping mode passes
 * chunks of up to 64 KiB to an inner SinkWrapper between timeout.enter() and timeout.timedOut(),
 * and turns a timed-out call into a socket timeout exception. Checked exceptions escape unchanged
 * through rethrow, so callers see the original exception type.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkWrapper implements ReportingSink {
    public final Object target;
    public final TimedOutSocketCloser timeout;
    // 0 writes to an OutputStream, 1 wraps another SinkWrapper in the timeout
    public final int kind;

    public SinkWrapper(OutputStream target, TimedOutSocketCloser timeout) {
        this.kind = 0;
        this.target = target;
        this.timeout = timeout;
    }

    public SinkWrapper(TimedOutSocketCloser timeout, SinkWrapper target) {
        this.kind = 1;
        this.timeout = timeout;
        this.target = target;
    }

    @Override
    public void write(long byteCount, SegmentedBuffer source) {
        try {
            switch (this.kind) {
                case 0:
                    // byteCount is validated against the buffer's size before any byte is taken.
                    AbstractCollectionBase2.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        this.timeout.throwIfReached();
                        BufferSegment head = source.head;
                        va2.r(head);
                        // Each copy is capped by the head segment's readable bytes. For example,
                        // 10000 requested with 8192 bytes in the head copies 8192, then takes 1808
                        // from the next segment.
                        int toCopy = (int) Math.min(byteCount, (long) (head.limit - head.pos));
                        ((OutputStream) this.target).write(head.data, head.pos, toCopy);
                        head.pos += toCopy;
                        long copied = (long) toCopy;
                        byteCount -= copied;
                        source.size -= copied;
                        // When the head segment is exhausted, the next segment becomes the head
                        // before the drained one is handed to nr0.b.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            nr0.b(head);
                        }
                    }

                    return;
                default:
                    AbstractCollectionBase2.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        long toWrite = 0L;
                        BufferSegment segment = source.head;
                        va2.r(segment);

                        // gather whole segments until at least 64 KiB or the remaining byte count
                        while (toWrite < 65536L) {
                            toWrite += (long) (segment.limit - segment.pos);
                            // For example, with full 8192-byte segments and 100000 bytes
                            // requested, the first pass gathers eight segments (65536 bytes). The
                            // second pass stops at the remaining 34464 bytes, partway through its
                            // fifth segment.
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }

                            segment = segment.next;
                            va2.r(segment);
                        }

                        SinkWrapper sink = (SinkWrapper) this.target;
                        TimedOutSocketCloser timeout = this.timeout;
                        // enter() starts the timeout before the inner write. Even when the write
                        // succeeds, a true result from timedOut() afterwards becomes a socket
                        // timeout exception.
                        timeout.enter();

                        try {
                            try {
                                // the nested write throws IOException unchecked; this lets the handler below compile
                                if (false) {
                                    throw (IOException) null;
                                }
                                sink.write(toWrite, source);
                            } catch (IOException e) {
                                if (timeout.timedOut()) {
                                    throw TimedOutSocketCloser.newSocketTimeoutException(e);
                                }

                                throw e;
                            }
                        } catch (Throwable e) {
                            // Any failure still calls timedOut(), ignoring its result, before the
                            // original throwable is rethrown.
                            timeout.timedOut();
                            throw e;
                        }

                        if (timeout.timedOut()) {
                            throw TimedOutSocketCloser.newSocketTimeoutException(null);
                        }

                        // Only the bytes handed to the inner sink are deducted; the inner write
                        // consumes them from source.
                        byteCount -= toWrite;
                    }

                    return;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Timeline timeout() {
        // Both modes return the same timeout object.
        switch (this.kind) {
            case 0:
            default:
                return this.timeout;
        }
    }

    @Override
    public void close() {
        try {
            switch (this.kind) {
                case 0:
                    ((OutputStream) this.target).close();
                    return;
                default:
                    // close and flush reach past the inner sink to its target as an OutputStream,
                    // so the wrapped sink must be of stream kind or the cast fails.
                    SinkWrapper sink = (SinkWrapper) this.target;
                    TimedOutSocketCloser timeout = this.timeout;
                    timeout.enter();

                    try {
                        try {
                            ((OutputStream) sink.target).close();
                        } catch (IOException e) {
                            if (timeout.timedOut()) {
                                throw TimedOutSocketCloser.newSocketTimeoutException(e);
                            }

                            throw e;
                        }
                    } catch (Throwable e) {
                        timeout.timedOut();
                        throw e;
                    }

                    if (timeout.timedOut()) {
                        throw TimedOutSocketCloser.newSocketTimeoutException(null);
                    }

                    return;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void flush() {
        try {
            switch (this.kind) {
                case 0:
                    ((OutputStream) this.target).flush();
                    return;
                default:
                    SinkWrapper sink = (SinkWrapper) this.target;
                    TimedOutSocketCloser timeout = this.timeout;
                    timeout.enter();

                    try {
                        try {
                            ((OutputStream) sink.target).flush();
                        } catch (IOException e) {
                            if (timeout.timedOut()) {
                                throw TimedOutSocketCloser.newSocketTimeoutException(e);
                            }

                            throw e;
                        }
                    } catch (Throwable e) {
                        timeout.timedOut();
                        throw e;
                    }

                    if (timeout.timedOut()) {
                        throw TimedOutSocketCloser.newSocketTimeoutException(null);
                    }

                    return;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder;
        switch (this.kind) {
            case 0:
                builder = new StringBuilder("sink(");
                builder.append((OutputStream) this.target);
                builder.append(')');
                return builder.toString();
            default:
                builder = new StringBuilder("AsyncTimeout.sink(");
                // The inner sink's own string is nested inside, for example
                // AsyncTimeout.sink(sink(...)).
                builder.append((SinkWrapper) this.target);
                builder.append(')');
                return builder.toString();
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
