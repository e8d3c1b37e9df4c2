/*
 * ThreadFactory that gives every thread it makes the same fixed name and daemon flag; no counter
 * is added to tell the threads apart.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final boolean daemon;

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = namePrefix;
        // The name is checked on each newThread call, not in the constructor, so a null prefix
        // fails only when the first thread is requested.
        Preconditions.checkNotNull(name, "");
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
