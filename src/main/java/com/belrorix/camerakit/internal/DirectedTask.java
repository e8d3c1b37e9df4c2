// Stands for the SDK's wrapper of a task submitted to an executor with its dispatch directives (ResolveCallable's
// executor kind; the user's kind 17 clashes with io.sentry.cache.e_2, so it has this class of its own). Behaviour read
// from the call shape: running it runs the task and answers its result.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class DirectedTask implements Callable {
    public final int kind;
    public final Callable task;
    public final Dispatch.DispatchWrapper directives;

    public DirectedTask(int kind, Callable task, Dispatch.DispatchWrapper directives) {
        this.kind = kind;
        this.task = task;
        this.directives = directives;
    }

    @Override
    public final Object call() throws Exception {
        return task.call();
    }
}
