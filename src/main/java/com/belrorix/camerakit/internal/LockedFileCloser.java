/*
 * Closes one of two resource groups, chosen by which constructor ran and recorded in state. State
 * 0 releases a stored event queue, a file lock and its random-access file once, then measures the
 * elapsed time and flushes reporting. State 1 hands its stored frame-processing arguments to
 * ProfilingImageProcessor.finishFrame. The untyped fields hold different objects in each variant,
 * so each branch casts them back to the types its constructor stored.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LockedFileCloser implements Closeable {
    public final int state;
    public final Object fileLock;
    public final Object randomAccessFile;
    public final Serializable closedFlag;
    public final Closeable closeable;
    public final Object context;
    public final long startTime;

    public LockedFileCloser(LambdaObserver emitter, Closeable closeable, ProfilingImageProcessor profilingImageProcessor, long startTime, ImageProcessing.Input frameData, AudioConsumerHolder audioConsumerHolder) {
        // The fields are named for state 0; here fileLock holds the image processor,
        // randomAccessFile holds the frame input and closedFlag holds the emitter.
        this.state = 1;
        this.closedFlag = emitter;
        this.closeable = closeable;
        this.fileLock = profilingImageProcessor;
        this.startTime = startTime;
        this.randomAccessFile = frameData;
        this.context = audioConsumerHolder;
    }

    public LockedFileCloser(AtomicBoolean atomicBoolean, StoredEventQueue eventQueue, FileLock fileLock, RandomAccessFile randomAccessFile, long startTime, FileLockedLoader loader, EventRequest context) {
        this.state = 0;
        this.closedFlag = atomicBoolean;
        this.closeable = eventQueue;
        this.fileLock = fileLock;
        this.randomAccessFile = randomAccessFile;
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public final void close() throws IOException {
        switch (this.state) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.closedFlag;
                StoredEventQueue eventQueue = (StoredEventQueue) this.closeable;
                FileLock fileLock = (FileLock) this.fileLock;
                RandomAccessFile randomAccessFile = (RandomAccessFile) this.randomAccessFile;
                long start = this.startTime;
                EventRequest eventRequest = (EventRequest) this.context;
                List internalSources = eventRequest.sources;
                // Only the first call releases the handler, the lock and the file.
                if (atomicBoolean.compareAndSet(false, true)) {
                    try {
                        // Because the queue is closed in try and the lock and file in finally,
                        // they are released even when the queue close throws; that exception then
                        // propagates and skips the timing and flush, while the flag stays set so a
                        // later close does nothing.
                        eventQueue.close();
                    } finally {
                        fileLock.release();
                        randomAccessFile.close();
                    }
                    // The elapsed time is measured with System.nanoTime against the startTime
                    // given at construction.
                    long closeDuration = System.nanoTime() - start;
                    MediaUtils[] reporters = ErrorReporterHolder.reporters;
                    if (!internalSources.isEmpty()) {
                        internalSources.get(0);
                    } else {
                        eventRequest.toString();
                    }
                    TimeUnit.NANOSECONDS.toMillis(closeDuration);
                    MediaUtils.flush();
                }
                return;
            default:
                // State 1 has no once-only check, so every close call invokes finishFrame again.
                ProfilingImageProcessor.finishFrame((LambdaObserver) this.closedFlag, this.closeable, (ProfilingImageProcessor) this.fileLock, this.startTime, (ImageProcessing.Input) this.randomAccessFile, (AudioConsumerHolder) this.context);
                return;
        }
    }
}
