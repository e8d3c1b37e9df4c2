/*
 * Wraps a runnable so that any throwable it raises is logged at SEVERE, naming the task, and then
 * rethrown: RuntimeException and Error unchanged, and any other throwable wrapped in
 * AssertionError.
 */
package com.belrorix.camerakit.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable task;

    public LogExceptionRunnable(Runnable runnable) {
        // Rejects a null task at construction rather than on the first run.
        Checks.checkNotNull(runnable, "task");
        this.task = runnable;
    }

    @Override
    public final void run() {
        Runnable task = this.task;
        try {
            task.run();
            return;
        } catch (Throwable th) {
            Level level = Level.SEVERE;
            String message = "Exception while executing runnable " + task;
            logger.log(level, message, th);
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            // A checked throwable, which Runnable.run cannot declare, is wrapped in
            // AssertionError.
            if (!(th instanceof Error)) {
                throw new AssertionError(th);
            }
            throw (Error) th;
        }
    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + this.task + ")";
    }
}
