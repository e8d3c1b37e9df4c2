/*
 * Bundles transport settings and borrows one Executor and one ScheduledExecutorService from their
 * ObjectPools during construction. close() hands both back to the pools they came from, and it
 * does so only on its first call.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SSLSocketFactory;

public final class ChannelConfig implements Closeable {
    public final Executor executor;
    public final ObjectPool executorPool;
    public final FlowWindow initialWindowHolder;
    public final KeepAliveTimer backoff;
    public final CacheOperator defaultPolicy;
    public final ScheduledExecutorService scheduledExecutor;
    public final ObjectPool scheduledExecutorPool;
    public final SSLSocketFactory sslSocketFactory;
    public final boolean retryEnabled;
    public final int maxConcurrency;
    public final long timeoutMillis;
    public final int maxHeaderList;
    public final int initialWindow;
    public boolean closed;

    /**
     * Maps the positional parameters as follows: i is maxConcurrency, z is retryEnabled, j seeds
     * the KeepAliveTimer, j2 is timeoutMillis, i2 is initialWindow and i3 is maxHeaderList. Both
     * executors are taken from their pools right here, so each instance holds them until close().
     */
    public ChannelConfig(ObjectPool executorPool, ObjectPool scheduledExecutorPool, SSLSocketFactory sSLSocketFactory, FlowWindow flowWindow, int i, boolean z, long j, long j2, int i2, int i3) {
        this.executorPool = executorPool;
        this.executor = (Executor) executorPool.getObject();
        this.scheduledExecutorPool = scheduledExecutorPool;
        this.scheduledExecutor = (ScheduledExecutorService) scheduledExecutorPool.getObject();
        this.sslSocketFactory = sSLSocketFactory;
        this.initialWindowHolder = flowWindow;
        this.maxConcurrency = i;
        this.retryEnabled = z;
        this.backoff = new KeepAliveTimer(j);
        this.timeoutMillis = j2;
        this.initialWindow = i2;
        this.maxHeaderList = i3;
        // No parameter sets defaultPolicy; every instance gets CacheOperator.DEFAULT.
        this.defaultPolicy = CacheOperator.DEFAULT;
    }

    @Override
    public final void close() {
        // The closed flag makes a repeated close() a no-op, so each borrowed executor goes back to
        // its pool once rather than twice.
        if (!this.closed) {
            this.closed = true;
            this.executorPool.returnObject(this.executor);
            this.scheduledExecutorPool.returnObject(this.scheduledExecutor);
        }
    }
}
