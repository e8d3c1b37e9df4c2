/*
 * Closes a session only once. The first close() flips the shared flag, posts a BackgroundTask to
 * the processor's GL thread runner, and waits up to one second on a latch given to that task.
 * Later calls find the flag already set and return at once.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SessionCloser implements Closeable {
    /**
     * The AtomicBoolean comes from the caller, so other holders of the same object see the session
     * as closed too.
     */
    public final AtomicBoolean closed;
    public final LensCoreImageProcessor dispatcher;
    public final OutputSpec tracker;
    public final Pair2 listener;
    public final Set options;

    public SessionCloser(AtomicBoolean atomicBoolean, LensCoreImageProcessor lensCoreImageProcessor, OutputSpec outputSpec, Pair2 pair2, Set set) {
        this.closed = atomicBoolean;
        this.dispatcher = lensCoreImageProcessor;
        this.tracker = outputSpec;
        this.listener = pair2;
        this.options = set;
    }

    @Override
    public final void close() {
        try {
            AtomicBoolean atomicBoolean = this.closed;
            LensCoreImageProcessor lensCoreImageProcessor = this.dispatcher;
            OutputSpec outputSpec = this.tracker;
            Pair2 pair2 = this.listener;
            Set set = this.options;
            NullChecks.checkNotNullParam(set, "$options");
            // compareAndSet lets exactly one caller past this point, even when close() races on
            // several threads.
            if (atomicBoolean.compareAndSet(false, true)) {
                CountDownLatch countDownLatch = new CountDownLatch(1);
                lensCoreImageProcessor.glThreadRunner.get2(new BackgroundTask(lensCoreImageProcessor, pair2, countDownLatch, outputSpec, set));
                // The wait is bounded to one second. On timeout a warning is logged and close()
                // returns while the background task may still be running.
                if (!countDownLatch.await(1L, TimeUnit.SECONDS)) {
                    Logger2[] loggers = LogTags.loggers;
                    outputSpec.toString();
                    Logger2.logWarning();
                }
            }
        } catch (Throwable throwable) {
            // An InterruptedException from await, and any other throwable, passes through rethrow
            // without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave close(), which declares no throws
        // clause.
        throw (T) thrown;
    }
}
