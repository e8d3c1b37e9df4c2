/*
 * Supplies, on each call, the main-thread scheduler that MainThreadHolder holds at that moment.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class MainThreadSchedulerCallable implements Callable {
    @Override
    public final Object call() {
        return MainThreadHolder.mainThreadScheduler;
    }
}
