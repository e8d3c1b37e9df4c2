/*
 * Creates threads named prefix-N, with N counting up from 0 for each factory, and builds each one
 * as an AudioTrackReleaseThread that also receives this factory and so its priority.
 */
package com.belrorix.camerakit.internal;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityThreadFactory implements ThreadFactory {

    public final String namePrefix;
    public final int priority;
    public final AtomicInteger threadCounter;

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadCounter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Locale.US keeps the number in ASCII digits whatever the device locale; getAndIncrement
        // gives each concurrent call its own number.
        String threadName = String.format(Locale.US, "%s-%d", namePrefix, threadCounter.getAndIncrement());
        return new AudioTrackReleaseThread(this, runnable, threadName);
    }
}
