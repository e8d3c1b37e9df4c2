/*
 * Creates and shuts down one of two executor types, chosen by kind: kind 0 gives a cached thread
 * pool, and any other kind gives a one-thread scheduled pool. The remaining methods return fixed
 * values: a ticker with a constant duration, a tick of -1, and a delay setter that does nothing.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorFactory2 implements ExecutorResource, OutputHolderBase {

    public final int kind;
    public ExecutorFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public MediaSource newTicker() {
        return new MediaSources.FixedDuration(-9223372036854775807L);
    }

    @Override
    public void setDelay(long delayNanos) {
        // no op.
    }

    @Override
    public long getTickNanos(ProviderMarker item) {
        return -1L;
    }

    @Override
    public String toString() {
        // Only kind 0 reports the executor's thread-name prefix; other kinds fall back to
        // Object.toString().
        switch (kind) {
            case 0:
                return "grpc-default-executor";

            default:
                return super.toString();
        }

    }

    /**
     * The executor must match kind: kinds other than 0 need a ScheduledExecutorService, or the
     * cast throws ClassCastException.
     */
    @Override
    public void shutdownExecutor(Object executor) {
        switch (kind) {
            case 0:

                ExecutorService e = (ExecutorService) (Executor) executor;
                e.shutdown();
                break;

            default:

                ScheduledExecutorService se = (ScheduledExecutorService) executor;
                se.shutdown();
                break;
        }

    }

    @Override
    public Object createExecutor() {
        Object executor;
        switch (kind) {
            case 0:
                executor = Executors.newCachedThreadPool(IoUtils.namedThreadFactory("grpc-default-executor-%d"));
                return executor;

            default:
                ScheduledExecutorService executorService = Executors.newScheduledThreadPool(1, IoUtils.namedThreadFactory("grpc-timer-%d"));
                try {
                    // Set by reflection so that cancelled timer tasks leave the queue at once. A
                    // missing method is ignored, runtime exceptions pass through, and other
                    // checked exceptions are wrapped.
                    executorService.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class)
                            .invoke(executorService, true);
                } catch (NoSuchMethodException e) {
                  // no op.
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // The wrapper hides the pool's concrete type, so callers cannot cast it back to
                // reconfigure it.
                return Executors.unconfigurableScheduledExecutorService(executorService);

        }
    }
}
