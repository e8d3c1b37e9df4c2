/*
 * Wraps a Runnable so it can be run and cancelled, with mode choosing how failures and
 * cancellation are handled. Modes 0 and 1 keep a Handler as target and cancel by removing the
 * pending post, while the worker mode keeps a SchedulerWorker and cancels it. The volatile
 * disposed flag is shared by run, cancel and isCancelled, and isCancelled reports it in every
 * mode.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;

/**
 * A cancellable Runnable. Modes 0 and 1 are posted on a Handler (mode 1 reports errors instead of
 * throwing them); the other mode runs on a worker that is cancelled when the task fails.
 */
public final class ScheduledRunnable implements Runnable, Cancellable3 {

    public final int mode;
    public final Object target;
    public final Runnable task;
    public volatile boolean disposed;

    public ScheduledRunnable(Handler source, Runnable wrappedRunnable, int DisposeMode) {
        this.mode = DisposeMode;
        this.target = source;
        this.task = wrappedRunnable;
    }

    public ScheduledRunnable(Runnable action, SchedulerWorker worker) {
        this.mode = 2;
        this.task = action;
        this.target = worker;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                this.task.run();
                break;
            }
            case 1: {
                try {
                    this.task.run();
                } catch (Throwable ex) {
                    Plugins.onError(ex);
                }
                break;
            }
            default: {
                // Only the worker mode checks the flag, so a cancelled worker task becomes a no-op
                // even if it was already queued.
                if (this.disposed) {
                    return;
                }

                try {
                    task.run();
                } catch (Throwable ex) {
                    disposed = true;
                    ((SchedulerWorker) target).cancel();
                    Plugins.onError(ex);
                    // Rethrown after reporting so the executing thread also sees the failure; this
                    // compiles because Runnable.run can throw only unchecked exceptions.
                    throw ex;
                }
            }
        }
    }

    @Override
    public boolean isCancelled() {
        switch (mode) {
            case 0: {
                return disposed;
            }
            case 1: {
                return disposed;
            }
            default: {
                return disposed;
            }
        }
    }

    @Override
    public void cancel() {
        switch (mode) {
            case 0: {
                this.disposed = true;
                ((Handler) this.target).removeCallbacks(this);
                break;
            }
            case 1: {
                ((Handler) this.target).removeCallbacks(this);
                this.disposed = true;
                break;
            }
            default: {
                this.disposed = true;
                ((SchedulerWorker) this.target).cancel();
            }
        }
    }

}
