// Stands for the camera SDK's shared execution contexts: BACKGROUND runs work off the calling thread, on a pool of daemon threads.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executors;

public final class ExecutionContexts {
    public static final Scheduler BACKGROUND = new SchedulerAdapter(Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "camerakit-background");
        thread.setDaemon(true);
        return thread;
    }));

    private ExecutionContexts() {
    }
}
