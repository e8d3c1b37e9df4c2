/*
 * Shares one disk cache among callers by reference counting. The first acquire() creates the cache
 * directory, opens a lock file, takes a file lock on its channel and opens the journal, and later
 * calls reuse that state. All counting and opening happen under the holder's monitor, so
 * concurrent callers cannot open the cache twice. Each call returns the cache paired with a closer
 * that is bound to this object and given a new flag.
 */
package com.belrorix.camerakit.internal;

import android.os.SystemClock;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DiskCacheLock {
    /**
     * Holds the opened journal, file lock and lock file together; it is empty until the first
     * successful open.
     */
    public final AtomicReference holder = new AtomicReference();
    public final Marker6 listener;
    /**
     * Guarded by holder's monitor; counts the acquire() calls that have not been rolled back.
     */
    public long referenceCount;
    public final Marker6 sizeProvider;
    public final Marker6 directoryProvider;

    public DiskCacheLock(ValueProvider3 sizeSource, ValueProvider3 directorySource, GroupRepositoryProvider cacheCallback) {
        this.sizeProvider = (Marker6) sizeSource;
        this.directoryProvider = (Marker6) directorySource;
        this.listener = (Marker6) cacheCallback;
    }

    public final Pair2 acquire() throws IOException, InterruptedException {
        JournalConfig cache;
        // Opening touches the disk, so callers must be off the main thread.
        ThreadChecks.verifyBackgroundThread();
        AtomicReference atomicReference = this.holder;
        synchronized (atomicReference) {
            long j = this.referenceCount;
            this.referenceCount = 1 + j;
            // Only the caller that moves the count from 0 to 1 opens the cache. For example, the
            // first call reads 0 and opens; the second reads 1, sets the count to 2 and goes
            // straight to reading holder.
            if (j == 0) {
                try {
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
                    TimeUnit nanos = TimeUnit.NANOSECONDS;
                    timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                    File file = (File) ((ValueProvider3) this.directoryProvider).getValue2();
                    long longValue = ((Number) ((ValueProvider3) this.sizeProvider).getValue2()).longValue();
                    Logger2[] loggers = LogTags.loggers;
                    String tag = DiskLruCacheLeaserNames.LEASER_TAG;
                    Objects.toString(file);
                    Logger2.logWarn(tag);
                    // The directory must already exist or be created here; otherwise an
                    // IOException reaches the rollback below.
                    if (file.exists() || file.mkdirs()) {
                        // Opened in "rw" mode so the file is created when absent and its channel
                        // can be locked.
                        RandomAccessFile randomAccessFile = new RandomAccessFile(new File(file, "lock"), "rw");
                        try {
                        FileChannel channel = randomAccessFile.getChannel();
                        Preconditions.checkNotNullExpressionValue(channel, "lockRaf.channel");
                        FileLock lock = AbstractCollectionBase2.lockChannel(channel);
                        JournalConfig journal = JournalConfig.open(file, longValue);
                        ((GroupRepositoryProvider) this.listener).invoke(journal);
                        timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                        this.holder.set(new PromptInput(journal, lock, randomAccessFile));
                        } catch (IOException openError) {
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                openError.addSuppressed(closeError);
                            }
                            throw openError;
                        }
                        timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                        file.toString();
                        Logger2.logWarn(tag);
                    } else {
                        throw new IOException("Failed ot create cache directory in [" + file + "]");
                    }
                } catch (IOException e) {
                    Logger2[] loggers = LogTags.loggers;
                    Logger2.logError(DiskLruCacheLeaserNames.LEASER_TAG);
                    // Undoes this call's increment so the count returns to 0 and the next
                    // acquire() tries to open again.
                    this.referenceCount--;
                    throw e;
                }
            }
            PromptInput promptInput = (PromptInput) this.holder.get();
            // A positive count with no stored journal is reported as an error instead of being
            // returned as null.
            if (promptInput == null || (cache = (JournalConfig) promptInput.first) == null) {
                throw new IllegalStateException("Expected DiskLruCache state to be not null at reference count: [" + this.referenceCount + "]");
            }
        }
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        // Built outside the lock, and each caller gets its own flag.
        return new Pair2(cache, new ResourceCloser(3, atomicBoolean, this));
    }
}
