/*
 * A single Closeable whose close action depends on kind. Kinds 0 and 1 unregister a broadcast
 * receiver from a context, and kind 2 logs and closes a processor's input connection. Kind 3 gives
 * up one lease on a shared disk cache lock, and any other kind closes an attachment at most once.
 * resourceA and resourceB are cast according to kind, so a mismatched pair fails with
 * ClassCastException only when close runs.
 */
package com.belrorix.camerakit.internal;

import android.content.BroadcastReceiver;

import android.content.Context;
import android.os.SystemClock;

import java.util.Objects;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceCloser implements Closeable {

    public final int kind;
    public final Object resourceA;
    public final Object resourceB;

    public ResourceCloser(int kind, Object first, Object second) {
        this.kind = kind;
        this.resourceA = first;
        this.resourceB = second;
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0: {
                Context context = (Context)this.resourceA;
                BroadcastReceiver receiver = (BroadcastReceiver)this.resourceB;
                Preconditions.checkNotNullParameter(context, "$context");
                Preconditions.checkNotNullParameter(receiver, "$receiver");
                // Context.unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered, so calling close twice in these kinds fails.
                context.unregisterReceiver(receiver);
                break;
            }
            case 1: {
                Context context = (Context)this.resourceA;
                BroadcastReceiver wrapper = (BroadcastReceiver)this.resourceB;
                Preconditions.checkNotNullParameter(context, "$context");
                Preconditions.checkNotNullParameter(wrapper, "$receiver");
                context.unregisterReceiver(wrapper);
                break;
            }
            case 2: {
                processing.ProcessorResource resource = (processing.ProcessorResource)this.resourceA;
                Closeable closeable = (Closeable)this.resourceB;
                Preconditions.checkNotNullParameter(resource, "$processor");
                Preconditions.checkNotNullParameter(closeable, "$inputConnection");
                MediaUtils[] tags = ErrorReporterHolder.TAGS;
                resource.toString();
                Logger2.logWarn("DefaultLegalProcessorSource");
                closeable.close();
                break;
            }
            case 3: {
                AtomicBoolean closed = (AtomicBoolean)this.resourceA;
                DiskCacheLock lock = (DiskCacheLock)this.resourceB;
            
                // The per-closer flag lets repeated close calls decrement the shared count only
                // once.
                if (closed.compareAndSet(false, true)) {
                    // referenceCount is changed and checked under the holder's monitor, so
                    // concurrent closers cannot both see zero.
                    synchronized (lock.holder) {
                        lock.referenceCount -= 1;
                        // Only the last lease tears down; with a count of 2, the first close
                        // leaves 1 and does nothing, and the second reaches 0 and releases.
                        if (lock.referenceCount == 0L) {
                            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                            Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
                            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
                            timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                            // Taking the held resources with getAndSet(null) means a later drop to
                            // zero finds nothing to close twice.
                            PromptInput promptInput = (PromptInput)lock.holder.getAndSet(null);
                            if (promptInput != null) {
                                // The held triple is the journal in first, the FileLock in second
                                // and the RandomAccessFile in third.
                                File file = ((JournalConfig)promptInput.first).file;
                                MediaUtils[] tags = ErrorReporterHolder.TAGS;
                                String tag = DiskLruCacheLeaserNames.LEASER_TAG;
                                Objects.toString(file);
                                Logger2.logWarn(tag);
                                // If closing the journal throws, the lock is still released and
                                // the file closed before the error is rethrown.
                                try {
                                    ((JournalConfig)promptInput.first).close();
                                } catch (Throwable error) {
                                    ((FileLock)promptInput.second).release();
                                    ((RandomAccessFile)promptInput.third).close();
                                    TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                                    Preconditions.checkNotNullParameter(timeUnit2, "timeUnit");
                                    TimeUnit nanoseconds2 = TimeUnit.NANOSECONDS;
                                    timeUnit2.convert(SystemClock.elapsedRealtime(), timeUnit2);
                                    MediaUtils[] tags2 = ErrorReporterHolder.TAGS;
                                    String tag2 = DiskLruCacheLeaserNames.LEASER_TAG;
                                    Objects.toString(file);
                                    Logger2.logWarn(tag2);
                                    throw error;
                                }
                                ((FileLock)promptInput.second).release();
                                ((RandomAccessFile)promptInput.third).close();
                                timeUnit.convert(SystemClock.elapsedRealtime(), timeUnit);
                                Objects.toString(file);
                                Logger2.logWarn(tag);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                AtomicBoolean closed = (AtomicBoolean)this.resourceA;
                Closeable attachment = (Closeable)this.resourceB;
                Preconditions.checkNotNullParameter(closed, "$closed");
                Preconditions.checkNotNullParameter(attachment, "$inputAttachment");
                // compareAndSet closes the attachment on the first call only; later calls do
                // nothing.
                if (closed.compareAndSet(false, true)) {
                    attachment.close();
                }
            }
        }
    }
}
