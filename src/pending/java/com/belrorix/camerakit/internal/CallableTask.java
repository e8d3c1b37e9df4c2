/*
 * Runs a Runnable as a Callable that always returns null, records the running thread, and marks
 * the task finished however the run ends.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class CallableTask extends FutureTaskRunner implements Callable {
    public CallableTask(Runnable runnable, boolean interruptOnCancel) {
        super(runnable, interruptOnCancel);
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FutureTask futureTask = FutureTaskRunner.FINISHED;
        this.runner = Thread.currentThread();
        try {
            try {
                this.runnable.run();
            } finally {
                lazySet(futureTask);
                this.runner = null;
            }
        } catch (Throwable th) {
            Plugins.onError(th);
            throw th;
        }
        return null;
    }
}
