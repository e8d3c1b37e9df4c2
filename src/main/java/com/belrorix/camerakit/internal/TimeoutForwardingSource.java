/*
 * A byte source that works in one of two ways, chosen by kind. Kind 0 reads from an InputStream
 * straight into the sink's writable segment and checks a WatchdogTimeout before each read. Kind 1
 * wraps another TimeoutForwardingSource and surrounds its read and close with a
 * TimedOutSocketCloser deadline; when exit reports true, the result becomes a socket timeout
 * exception. primary and secondary hold different types for each kind, so read2, timeout, close
 * and toString all switch on kind to cast them. Checked exceptions escape through sneakyThrow
 * because the overridden methods declare none.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class TimeoutForwardingSource implements SourceStream {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TimeoutForwardingSource(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final long read2(long byteCount, SegmentedBuffer sink) {
        try {
            int kind = this.kind;
            Object payload = this.secondary;
            Object target = this.primary;
            va2.G(sink, "sink");
            switch (kind) {
                case 0: {
                    long bytesRead = 0;
                    // A zero request returns 0 without touching the stream or the timeout.
                    if (byteCount != 0) {
                        if (byteCount < 0) {
                            String concat = AbstractCollectionBase2.concat(byteCount, "byteCount < 0: ");
                            throw new IllegalArgumentException(concat.toString());
                        }
                        try {
                            ((WatchdogTimeout) payload).throwIfReached();
                            BufferSegment segment = sink.writableSegment(1);
                            // Asks for no more than the free room in the 8192-byte segment; with
                            // limit 8000 and byteCount 500, only 192 bytes are requested.
                            int toRead = (int) Math.min(byteCount, (long) (8192 - segment.limit));
                            int read = ((InputStream) target).read(segment.data, segment.limit, toRead);
                            if (read == -1) {
                                // At end of stream, a segment still empty is unlinked from the
                                // sink head; a segment that already holds data stays in place.
                                if (segment.pos == segment.limit) {
                                    sink.head = segment.pop();
                                    nr0.b(segment);
                                }
                                bytesRead = -1;
                            } else {
                                // The segment limit and the sink size both grow by the bytes
                                // actually read.
                                segment.limit += read;
                                bytesRead = (long) read;
                                sink.size += bytesRead;
                            }
                        } catch (AssertionError error) {
                            // An AssertionError that has a cause and whose message contains
                            // getsockname failed becomes an IOException; any other AssertionError
                            // is rethrown unchanged.
                            Logger logger = OkioLogging.LOGGER;
                            boolean rethrowAsIs = false;
                            boolean hasCause = error.getCause() != null;
                            if (hasCause) {
                                String message = error.getMessage();
                                if (message == null || !StringUtil.contains(message, "getsockname failed")) {
                                    rethrowAsIs = true;
                                }
                            }
                            if (!hasCause || rethrowAsIs) {
                                throw error;
                            }
                            throw new IOException(error);
                        }
                    }
                    return bytesRead;
                }
                default: {
                    WatchdogTimeout deadline = (TimedOutSocketCloser) target;
                    TimeoutForwardingSource timeoutForwardingSource = (TimeoutForwardingSource) payload;
                    // The deadline is entered before delegating and exit is called on every path
                    // out; when exit returns true, the outcome becomes a socket timeout.
                    deadline.enter();
                    long result;
                    try {
                        try {
                            // lets the IOException handler below compile; read() declares no checked exceptions
                            if (false) {
                                throw (IOException) null;
                            }
                            result = timeoutForwardingSource.read2(byteCount, sink);
                        } catch (IOException e) {
                            // An IOException is wrapped as a socket timeout only when exit reports
                            // the deadline passed; otherwise it is rethrown as is.
                            throw deadline.exit() ? TimedOutSocketCloser.newSocketTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        deadline.exit();
                        throw th;
                    }
                    // A read that succeeded but ended past the deadline still fails, with a
                    // timeout that has no cause.
                    if (deadline.exit()) {
                        throw TimedOutSocketCloser.newSocketTimeoutException((IOException) null);
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including checked IOExceptions, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final WatchdogTimeout timeout() {
        // Kind 0 reports its own watchdog; kind 1 reports the deadline that guards the wrapped
        // source.
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.secondary;
            default:
                return (TimedOutSocketCloser) this.primary;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0:
                    ((InputStream) this.primary).close();
                    return;
                default: {
                    WatchdogTimeout deadline = (TimedOutSocketCloser) this.primary;
                    TimeoutForwardingSource timeoutForwardingSource = (TimeoutForwardingSource) this.secondary;
                    deadline.enter();
                    try {
                        try {
                            ((InputStream) timeoutForwardingSource.primary).close();
                        } catch (IOException e) {
                            throw deadline.exit() ? TimedOutSocketCloser.newSocketTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        deadline.exit();
                        throw th;
                    }
                    if (deadline.exit()) {
                        throw TimedOutSocketCloser.newSocketTimeoutException((IOException) null);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "source(" + ((InputStream) this.primary) + ")";
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("AsyncTimeout.source(");
                sb.append((TimeoutForwardingSource) this.secondary);
                sb.append(")");
                return sb.toString();
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
