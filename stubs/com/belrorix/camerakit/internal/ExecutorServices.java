// The camera SDK's executor-service holders: ExecutorHolder keeps the executor service that tasks are submitted to.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ExecutorService;

public final class ExecutorServices {
    private ExecutorServices() {
    }

    public static final class ExecutorHolder {
        public final ExecutorService executor;

        public ExecutorHolder(ExecutorService executor) {
            this.executor = executor;
        }
    }
}
