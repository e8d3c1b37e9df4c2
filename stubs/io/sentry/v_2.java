// Stand-in for the minified name of Sentry's hint for one cached envelope being sent (in the served
// Sentry 7.14 a private part of io.sentry.DirectoryProcessor): the sender marks it enqueued (its path
// joins the handled set), sets the result, and the processor waits up to the flush timeout for it.
package io.sentry;

import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.sentry.hints.Cached;
import io.sentry.hints.Enqueable;
import io.sentry.hints.Flushable;
import io.sentry.hints.Retryable;
import io.sentry.hints.SubmissionResult;

public final class v_2 implements Cached, Retryable, SubmissionResult, Flushable, Enqueable {
    private final CountDownLatch done = new CountDownLatch(1);
    private final long flushTimeoutMillis;
    private final ILogger logger;
    private final String filePath;
    private final Queue<Object> handled;
    private volatile boolean retry;
    private volatile boolean success;

    public v_2(long flushTimeoutMillis, ILogger logger, String filePath, Queue<Object> handled) {
        this.flushTimeoutMillis = flushTimeoutMillis;
        this.logger = logger;
        this.filePath = filePath;
        this.handled = handled;
    }

    @Override
    public boolean isRetry() {
        return retry;
    }

    @Override
    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    @Override
    public void setResult(boolean success) {
        this.success = success;
        done.countDown();
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean waitFlush() {
        try {
            return done.await(flushTimeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            logger.log(SentryLevel.ERROR, "Interrupted while waiting for " + filePath + " to be sent.", e);
            return false;
        }
    }

    @Override
    public void markEnqueued() {
        handled.add(filePath);
    }
}
