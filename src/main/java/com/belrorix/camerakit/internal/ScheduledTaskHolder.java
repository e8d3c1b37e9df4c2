/*
 * Mutable holder grouping a lock object, a counter and a scheduled future.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTaskHolder {
    public final Object lock;
    public int count;
    public ScheduledFuture future;

    public ScheduledTaskHolder(Object obj) {
        this.lock = obj;
    }
}
