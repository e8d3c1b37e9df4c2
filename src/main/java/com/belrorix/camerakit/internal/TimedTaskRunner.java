// Stands for the SDK's runner of a timed cleanup task (minified, merged by kind; kind 3): run(target) runs the task on the target when it is an executor, else at once.
package com.belrorix.camerakit.internal;

public final class TimedTaskRunner {
    public final Runnable task;
    public final int kind;

    public TimedTaskRunner(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    public final Object run(Object target) {
        if (target instanceof java.util.concurrent.Executor) {
            ((java.util.concurrent.Executor) target).execute(task);
        } else {
            task.run();
        }
        return kotlin.Unit.INSTANCE;
    }
}
