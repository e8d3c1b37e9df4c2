// The SDK's thread factory for its single background worker executor.
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "camerakit-worker");
    }
}
