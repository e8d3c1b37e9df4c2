// The SDK's default tracker of the lens engine: it holds the engine its tracking command goes to, the
// stream its tracking runs on, and the latest tracking state that the session reports.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class DefaultTracker {
    public final LensCore lensCore;
    public Observable3 observable;
    public final ReentrantLock lock = new ReentrantLock();
    /** Signalled, under lock, each time latest changes. */
    public final Condition condition = lock.newCondition();
    public Boolean latest;
    public volatile boolean enabled;
    public volatile EmptySingleton lastEvent;

    public DefaultTracker(LensCore lensCore) {
        this.lensCore = lensCore;
    }

    public DefaultTracker(LensCore lensCore, Observable3 observable) {
        this.lensCore = lensCore;
        this.observable = observable;
    }

    public static void enable(DefaultTracker tracker) {
        tracker.enabled = true;
    }

    /** Attaches the tracker to the lens engine: its tracking command goes into the core's queue. */
    public static void attach(DefaultTracker tracker) {
        try {
            new RunnableDispatcher(tracker, 5).run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
