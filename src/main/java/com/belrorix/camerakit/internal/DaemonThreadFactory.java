/*
 * Wraps another ThreadFactory, marking each thread it creates as daemon and renaming it from a
 * format pattern and a counter that may be shared.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class DaemonThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePattern;
    public final AtomicLong threadCounter;

    public DaemonThreadFactory(ThreadFactory threadFactory, String str, AtomicLong atomicLong) {
        delegate = threadFactory;
        namePattern = str;
        threadCounter = atomicLong;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        Object[] objArr = new Object[1];
        // getAndIncrement gives each thread a distinct number even under concurrent calls; with
        // pattern worker-%d and the counter at 3, the name is worker-3 and the counter becomes 4.
        objArr[0] = Long.valueOf(this.threadCounter.getAndIncrement());
        thread.setName(String.format(Locale.ROOT, this.namePattern, objArr));
        // Daemon threads do not keep the JVM alive once all other threads end.
        thread.setDaemon(true);
        return thread;
    }
}
