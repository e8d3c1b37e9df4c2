/*
 * Runs the wrapped runnable while recording the running thread in runner, and clears it
 * afterwards. A failure marks the task failed, is reported to ErrorSink and is then rethrown.
 */
package com.belrorix.camerakit.internal;

public final class ThreadRunnable extends InterruptibleTask implements Runnable {
    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            this.runner = null;
        } catch (Throwable th) {
            markFailed();
            this.runner = null;
            ErrorSink.handleError(th);
            throw th;
        }
    }

    public ThreadRunnable(Runnable runnable, boolean interruptible) {
        super(runnable, interruptible);
    }
}
