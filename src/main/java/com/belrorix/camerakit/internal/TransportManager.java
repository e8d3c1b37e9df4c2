// Stands for the camera SDK's client transport: one connection's executor, start task, lock and pending streams; failures and shutdowns close it.
package com.belrorix.camerakit.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TransportManager {
    public final Object lock = new Object();
    public final Executor executor;
    public final Runnable task;
    public int maxPending;
    public RpcStatus shutdownStatus;
    public final ArrayDeque<Runnable> pendingStreams = new ArrayDeque<>();
    public final List<Object> pingCallbacks = new ArrayList<>();
    private int started;

    public TransportManager(Executor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    /** Starts pending streams while fewer than maxPending have started. */
    public void flush() {
        synchronized (this.lock) {
            while (this.shutdownStatus == null && this.started < this.maxPending && !this.pendingStreams.isEmpty()) {
                this.started++;
                this.executor.execute(this.pendingStreams.poll());
            }
        }
    }

    public void onException(Throwable error) {
        shutdownNow(RpcStatus.UNAVAILABLE.withCause(error));
    }

    public void shutdownNow(RpcStatus status) {
        synchronized (this.lock) {
            if (this.shutdownStatus == null) {
                this.shutdownStatus = status;
            }
            this.pendingStreams.clear();
            this.pingCallbacks.clear();
        }
    }

    /** Queues a ping; its callback stays pending until the connection answers or shuts down. */
    public void ping(CacheHolder callback) {
        synchronized (this.lock) {
            if (this.shutdownStatus == null) {
                this.pingCallbacks.add(callback);
            }
        }
    }
}
