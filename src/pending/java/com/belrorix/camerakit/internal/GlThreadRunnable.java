/*
 * The looper field is shared between the running thread and callers of cancel, and it is read and
 * written only under this object's lock. So a cancel either comes before the looper exists, and
 * run then stops on the cancelled worker, or it quits the looper that run installed. Run needs a
 * thread with no looper yet, because Looper.prepare throws if one exists. The finally block
 * cancels the initializer's disposable and releases the context even when creation, the
 * initializer or the loop fails.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Objects;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Prepares a looper on the current thread, creates a GL context and hands both to the initializer, then loops until
 * the looper quits. Afterwards it runs the queued tasks and releases the work and the context. Failures are passed to
 * the error callback.
 */
public final class GlThreadRunnable implements Runnable, Cancellable3 {

    public final ErrorMappingConsumer errorCallback;
    public final ProviderKind contextFactory;
    public final DisposableHolder worker;
    public final NativeLensLoader initializer;
    public final long quitTimeout;
    public final TimeUnit quitTimeUnit;
    public Looper looper;

    public GlThreadRunnable(ErrorMappingConsumer errorCallback, NativeLensLoader initializer) {
        // The quit delay is fixed at 100 ms and the context source at EMPTY_PROVIDER; neither can
        // be set through the constructor.
        DisposableHolder disposableHolder = DisposableHolders.newHolder();
        TimeUnit tu = TimeUnit.MILLISECONDS;
        final ProviderKind contextFactory = ProviderKind.EMPTY_PROVIDER;
        Checks.requireNonNull(tu, "queueQuitTimeoutTimeUnit");
        this.worker = disposableHolder;
        this.errorCallback = errorCallback;
        quitTimeout = 100L;
        this.quitTimeUnit = tu;
        this.contextFactory = contextFactory;
        this.initializer = initializer;
    }

    @Override
    public final void cancel() {
        Logger2[] loggers = LogTags.loggers;
        Logger2.logWarn("GlRunnable");

        // The worker is cancelled before the lock is taken, so a run that has not reached its
        // locked check yet will see the cancel and return without preparing a looper.
        worker.cancel();
        synchronized (this) {
            Looper looper = this.looper;
            if (looper != null) {
                // quitSafely lets messages that are already due be handled before loop() returns.
                looper.quitSafely();
            }
            // Cleared so that a second cancel does not quit the looper again.
            this.looper = null;
        }
    }

    @Override
    public final void run() {
        Logger2[] loggers = LogTags.loggers;
        if (worker.isCancelled()) {
            Logger2.logWarn("GlRunnable");
            return;
        }

        Logger2.logWarn("GlRunnable");

        Handler queue;
        synchronized (this) {
            // Checked again under the lock because cancel may have run between the first check and
            // this point.
            if (worker.isCancelled()) {
                Logger2.logWarn("GlRunnable");
                return;
            }
            Looper.prepare();
            Looper myLooper = Looper.myLooper();
            Checks.checkNotNull(myLooper);
            this.looper = myLooper;
            queue = new Handler(myLooper);
        }

        Cancellable3 disposable = EmptyDisposable.INSTANCE;
        GlContext context = null;
        try {
            try {
                // An IoFailureException is wrapped with a context-creation message; any other
                // throwable is rethrown unchanged without being declared.
                context = (GlContext) contextFactory.getValue2();
            } catch (Throwable th) {
                if (th instanceof IoFailureException) {
                    throw new IoFailureException("Failed to create a valid OpenGL ES 3.0 context", (IoFailureException) th);
                }
                throw sneakyThrow(th);
            }
            final CopyOnWriteArrayList<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
            // Task2 receives this object, the looper's handler and the list; the list is drained
            // only after the loop ends, so anything added to it runs on this thread during
            // shutdown.
            disposable = (Cancellable3) initializer.combine(context, new Task2(this, queue, pendingTasks, 3));

            Logger2.logWarn("GlRunnable");
            // Blocks until the looper is quit, for example by cancel.
            Looper.loop();
            // Waits the fixed 100 ms before draining the pending tasks.
            SystemClock.sleep(quitTimeUnit.toMillis(quitTimeout));
            // Iteration over a copy-on-write list works on a snapshot, so tasks added while the
            // drain runs are not executed.
            for (Runnable runnable : pendingTasks) {
                final Logger2[] taskLoggers = LogTags.loggers;
                Objects.toString(runnable);
                Logger2.logWarn("GlRunnable");
                runnable.run();
            }
        } catch (Exception e) {
            Logger2[] errorLoggers = LogTags.loggers;
            Logger2.logError("GlRunnable");
            // Both Exception and Error go to the callback rather than escaping the thread.
            errorCallback.acceptError(e);
        } catch (Error e) {
            Logger2[] errorLoggers = LogTags.loggers;
            Logger2.logError("GlRunnable");
            errorCallback.acceptError(e);
        } finally {
            Logger2[] releaseLoggers = LogTags.loggers;
            Logger2.logWarn("GlRunnable");
            // Runs on every exit after the locked block, including failures; if the initializer
            // never returned, this cancels the EmptyDisposable placeholder.
            disposable.cancel();
            if (context != null) {
                try {
                    // Resources tied to the context handle are released before the context itself
                    // is closed.
                    GlResources.release(context.handle);
                    context.close();
                } catch (Throwable th) {
                    // Only an IoFailureException during release is reported to the callback; any
                    // other throwable escapes from finally and replaces any exception already in
                    // flight.
                    if (!(th instanceof IoFailureException)) {
                        throw sneakyThrow(th);
                    }
                    Logger2[] errorLoggers = LogTags.loggers;
                    Logger2.logError("GlRunnable");
                    errorCallback.acceptError(th);
                }
            }
        }
    }

    @Override
    public final boolean isCancelled() {
        // Delegates to the worker, so it becomes true as soon as cancel begins.
        return worker.isCancelled();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
