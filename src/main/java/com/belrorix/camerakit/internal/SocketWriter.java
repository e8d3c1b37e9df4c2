/*
 * Buffers outgoing bytes under a lock and hands the real writing and flushing to tasks run on an
 * executor, which use the sink and socket set by becomeConnected. The lock guards the buffer, the
 * byte counters and the flushScheduled and flushing flags, so at most one write task and one flush
 * task are queued at a time. When the buffered total passes a limit, write closes the socket
 * instead of queueing more work. close marks the writer closed once and queues its shutdown task.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.Executor;

public final class SocketWriter implements ReportingSink {

    public final Object lock = new Object();
    public final Executor executor;
    public final SegmentedBuffer buffer = new SegmentedBuffer();
    /**
     * Once totalBytes exceeds 10000, the next write closes the socket.
     */
    public final int maxBufferedBytes;
    public final TransportManager errorListener;
    public ReportingSink sink;
    public Socket socket;
    public boolean flushScheduled = false;
    public boolean flushing = false;
    public boolean closed = false;
    public boolean closeScheduled;
    /**
     * Each write moves pendingBytes into totalBytes and resets pendingBytes to zero under the
     * lock.
     */
    public int pendingBytes;
    public int totalBytes;

    public SocketWriter(Executor executor, TransportManager errorListener) {
        Checks.checkNotNull(executor, "executor");
        this.executor = executor;
        this.errorListener = errorListener;
        this.maxBufferedBytes = 10000;
    }

    @Override
    public final void write(long byteCount, SegmentedBuffer source) {
        boolean scheduleNewClose = false;

        // closed is read outside the lock, so a write racing with close can still buffer its
        // bytes.
        if (this.closed) {
            throw sneakyThrow(new IOException("closed"));
        }
        Tracer.INSTANCE.getClass();
        try {
            synchronized (this.lock) {
                this.buffer.write(byteCount, source);
                this.totalBytes += this.pendingBytes;
                this.pendingBytes = 0;

                // Once too many bytes have piled up, the socket is closed instead of queueing another write.
                if (!this.closeScheduled && this.totalBytes > this.maxBufferedBytes) {
                    this.closeScheduled = true;
                    scheduleNewClose = true;
                } else {
                    // No new task is queued while one is queued or running, or when the buffer is
                    // empty.
                    if (this.flushScheduled || this.flushing || this.buffer.size <= 0L) {
                        return;
                    }

                    this.flushScheduled = true;
                }
            }

            if (!scheduleNewClose) {
                this.executor.execute(new SinkTask(this, 0));
                return;
            }

            // The socket is closed outside the lock; an IOException goes to errorListener rather
            // than to the caller.
            try {
                socket.close();
            } catch (IOException e) {
                errorListener.onException(e);
            }
        } finally {
            Tracer.INSTANCE.getClass();
        }
    }

    @Override
    public final Timeline timeout() {
        return Timeline.NONE;
    }

    public final void becomeConnected(ReportingSink sink, Socket socket) {
        // A second call fails the state check, because sink is already set.
        Checks.checkState("AsyncSink's becomeConnected should only be called once.", this.sink == null);
        this.sink = sink;
        this.socket = socket;
    }

    @Override
    public final void close() {
        // Repeated calls do nothing after the first, so the shutdown task is queued only once.
        if (!this.closed) {
            this.closed = true;

            this.executor.execute(new DispatchTask(this, 11));
        }
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw sneakyThrow(new IOException("closed"));
        }
        Tracer.INSTANCE.getClass();

        try {
            synchronized (this.lock) {
                // A flush that is already in progress absorbs this request, and no second task is
                // queued.
                if (this.flushing) {
                    return;
                }

                this.flushing = true;
            }

            this.executor.execute(new SinkTask(this, 1));
        } finally {
            Tracer.INSTANCE.getClass();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through unchanged, and the return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
