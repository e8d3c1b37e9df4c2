// Stands for the camera SDK's resource-bound observable: kind 1 runs an action once its source
// ends, fails or is disposed; kind 0 keeps a registration with a shared resource while subscribed.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceObservable extends Observable3 {
    public final int kind;
    public final Object source;
    public final IoRunnable action;

    public ResourceObservable(Observable3 source, IoRunnable action, int kind) {
        this.kind = kind;
        this.source = source;
        this.action = action;
    }

    /**
     * A shared-resource source always takes the kind 0 path and has no action.
     */
    public ResourceObservable(SharedResources.ResourceSource source) {
        this.kind = 0;
        this.source = source;
        this.action = null;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        // Kind 1 wraps the observer so that the action runs after the source completes, fails or
        // is cancelled.
        if (kind == 1) {
            ((Observable3) source).subscribe(new FinallyObserver(observer, action));
            return;
        }
        // The registration reaches the observer before register is called, so the observer can
        // already cancel. The handle only exists once register returns, which is why attach checks
        // for an earlier cancel.
        ResourceRegistration registration = new ResourceRegistration();
        observer.onSubscribe(registration);
        Closeable handle = ((SharedResources.ResourceSource) source).register(registration);
        registration.attach(handle);
    }

    /**
     * A failing action is passed to Plugins.onError rather than thrown, because by then the stream
     * has already ended or been cancelled.
     */
    static void runQuietly(IoRunnable action) {
        try {
            action.run();
        } catch (Throwable t) {
            Plugins.onError(t);
        }
    }

    static final class FinallyObserver implements StreamObserver, Cancellable3 {
        final StreamObserver downstream;
        final IoRunnable action;
        final AtomicBoolean done = new AtomicBoolean();
        Cancellable3 upstream;

        FinallyObserver(StreamObserver downstream, IoRunnable action) {
            this.downstream = downstream;
            this.action = action;
        }

        /**
         * The done flag makes the action run at most once, even when cancel follows onComplete or
         * onError, or races with them.
         */
        void finish() {
            if (done.compareAndSet(false, true)) {
                runQuietly(action);
            }
        }

        @Override
        public void onSubscribe(Cancellable3 disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The downstream observer gets the terminal event before the action runs.
            downstream.onError(t);
            finish();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            finish();
        }

        @Override
        public void cancel() {
            // The upstream is cancelled first, and then the action runs through the same once-only
            // guard.
            upstream.cancel();
            finish();
        }

        @Override
        public boolean isCancelled() {
            return upstream.isCancelled();
        }
    }

    static final class ResourceRegistration implements SharedResources.ResourceConsumer, Cancellable3 {
        final AtomicBoolean cancelled = new AtomicBoolean();
        volatile Closeable handle;

        /**
         * If cancel arrived before the handle was attached, cancel found nothing to close, so the
         * newly attached handle is closed here.
         */
        void attach(Closeable handle) {
            this.handle = handle;
            if (cancelled.get()) {
                close();
            }
        }

        /**
         * The handle is cleared before it is closed, so a later call finds nothing to close. An
         * IOException from close is passed to Plugins.onError.
         */
        void close() {
            Closeable h = handle;
            if (h != null) {
                handle = null;
                try {
                    h.close();
                } catch (IOException e) {
                    Plugins.onError(e);
                }
            }
        }

        @Override
        public void cancel() {
            // Only the first cancel closes the handle; repeated cancels do nothing.
            if (cancelled.compareAndSet(false, true)) {
                close();
            }
        }

        @Override
        public boolean isCancelled() {
            // This reports only the cancel flag, not whether the handle has been closed.
            return cancelled.get();
        }
    }
}
