// Stands for the lens core wrapper's worker pool (case 0, the only one its user builds): the executor the wrapper's background work runs on.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool implements Executor {
    public final int kind;
    private ExecutorService executor;

    public WorkerPool(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized void execute(Runnable command) {
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        this.executor.execute(command);
    }
}
