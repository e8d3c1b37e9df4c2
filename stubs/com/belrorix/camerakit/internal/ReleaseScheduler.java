// Stands for the camera SDK's delayed release: a scheduled task that, when it fires, runs the release only while its trigger is set.
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReleaseScheduler {
    /** Set while the release is wanted. */
    public final AtomicFlag trigger = new AtomicFlag();
    /** The pending scheduled firing; cleared when it fires. */
    public Object scheduled;
    public final Runnable releaseAction;

    public ReleaseScheduler(Runnable releaseAction) {
        this.releaseAction = releaseAction;
    }

    public void release() {
        this.releaseAction.run();
    }

    public static final class AtomicFlag extends AtomicBoolean {
        public boolean isSet() {
            return get();
        }
    }
}
