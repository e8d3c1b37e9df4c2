// Stands for the camera SDK's own reactive library: the completion source that runs a task when subscribed and then completes (or fails with what the task threw).
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskObservable extends BaseObservable {
    public final Runnable task;
    public final int kind;

    public TaskObservable(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void subscribeActual(CompletionObserver observer) {
        RunHandle handle = new RunHandle();
        observer.onSubscribe((Disposable) handle);
        if (handle.isCancelled()) {
            return;
        }
        try {
            this.task.run();
        } catch (Throwable error) {
            Assertions.throwIfFatal(error);
            if (handle.isCancelled()) {
                Plugins.onError(error);
            } else {
                observer.onError(error);
            }
            return;
        }
        if (!handle.isCancelled()) {
            observer.onComplete();
        }
    }

    /** Lets the subscriber cancel before the task runs or its outcome is delivered. */
    static final class RunHandle extends AtomicBoolean implements Cancellable3 {
        @Override
        public void cancel() {
            set(true);
        }

        @Override
        public boolean isCancelled() {
            return get();
        }
    }
}
