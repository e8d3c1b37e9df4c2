/*
 * Collects ping callbacks and gives all of them a single outcome. Whichever of notifyAcknowledged
 * or notifyFailure runs first closes the registry and takes the callback map under the lock. It
 * then dispatches a PingCallback for every entry outside the lock: kind 0 after an
 * acknowledgement, kind 1 after a failure. A callback added after closing runs at once with the
 * recorded outcome. Entries are dispatched in registration order because the map is a
 * LinkedHashMap.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PingRegistry {
    public static final Logger logger = Logger.getLogger(PingRegistry.class.getName());
    /**
     * Goes from false to true once; no method here sets it back.
     */
    public boolean closed;
    /**
     * Set only by notifyFailure; addCallback uses a non-null value to give late callbacks kind 1.
     */
    public PingFailure shutdownError;
    /**
     * Maps each callback to the executor it is dispatched on. It becomes null on close and is only
     * touched while closed is false.
     */
    public LinkedHashMap callbacks = new LinkedHashMap<>();
    public final long timeoutNanos;
    public final Ticker ticker;

    public PingRegistry(long timeoutNanos, Ticker ticker) {
        this.timeoutNanos = timeoutNanos;
        this.ticker = ticker;
    }

    public final void notifyAcknowledged() {
        LinkedHashMap callbacks;
        synchronized (this) {
            if (this.closed) {
                // Later notifications return here, so callbacks only ever see the first outcome.
                return;
            }
            this.closed = true;
            Ticker ticker = this.ticker;
            TimeUnit unit = TimeUnit.NANOSECONDS;
            unit.convert(ticker.read(), unit);
            callbacks = this.callbacks;
            // Nulling the field under the lock leaves the map to this thread alone, and
            // addCallback checks closed before touching the field.
            this.callbacks = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            Executor executor = (Executor) entry.getValue();
            CacheHolder pingCallback2 = (CacheHolder) entry.getKey();
            PingCallback runnable = new PingCallback(pingCallback2, 0);
            try {
                // Executor failures are logged instead of thrown, so the remaining callbacks are
                // still dispatched.
                executor.execute(runnable);
            } catch (Throwable from) {
                logger.log(Level.SEVERE, "Failed to execute PingCallback", from);
            }
        }
    }

    public final void notifyFailure(PingFailure failure) {
        LinkedHashMap callbacks;
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The failure is recorded before the lock is released, so a late addCallback picks
            // kind 1.
            this.shutdownError = failure;
            callbacks = this.callbacks;
            this.callbacks = null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            CacheHolder pingCallback2 = (CacheHolder) entry.getKey();
            Executor executor = (Executor) entry.getValue();
            PingCallback runnable = new PingCallback(pingCallback2, 1);
            try {
                executor.execute(runnable);
            } catch (Throwable from) {
                logger.log(Level.SEVERE, "Failed to execute PingCallback", from);
            }
        }
    }

    public final void addCallback(CacheHolder callback) {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        Runnable runnable;
        synchronized (this) {
            if (!this.closed) {
                // Adding the same callback twice replaces its entry, so it is dispatched once per
                // outcome.
                this.callbacks.put(callback, executor);
                return;
            }
            if (this.shutdownError != null) {
                runnable = new PingCallback(callback, 1);
            } else {
                runnable = new PingCallback(callback, 0);
            }
        }
        try {
            // Runs on the caller's thread outside the lock, with kind 1 if a failure was recorded
            // and kind 0 otherwise. Exceptions are logged, not propagated.
            runnable.run();
        } catch (Throwable from) {
            logger.log(Level.SEVERE, "Failed to execute PingCallback", from);
        }
    }
}
