/*
 * Loads a StoredEventQueue through a caller-supplied loader function while a FileLock is held on
 * the lock file. load opens the file, takes the lock and runs the loader with a fresh counter. On
 * success it bundles the queue, the counter and a LockedFileCloser holding the lock and open file
 * into a LoadedQueue. On failure it releases the lock and closes the file itself. open calls load
 * and repackages the result as a ValueTuple with a QueueSession that closes through that closer.
 */
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class FileLockedLoader {

    public final File lockFile;
    public final LensActionFunction loader;

    public FileLockedLoader(String name, File lockFile, LensActionFunction loader) {
        this.lockFile = lockFile;
        this.loader = loader;
    }

    /**
     * Any throwable, checked ones included, leaves this method with its real type through
     * sneakyThrow; on success the lock and open file are not released here but travel inside the
     * returned closer.
     */
    public final LoadedQueue load(EventRequest request) {
        try {
            long startNanos = System.nanoTime();
            MediaUtils[] loggers = ErrorReporterHolder.loggers;
            List names = request.names;
            if(!names.isEmpty()) {
                String name = (String)names.get(0);
            }
            else {
                request.toString();
            }
            Logger2.logDebug();
            // The rw mode creates the lock file if it does not exist yet.
            RandomAccessFile lockRaf = new RandomAccessFile(this.lockFile, "rw");
            FileChannel channel = lockRaf.getChannel();
            Intrinsics.E(channel, "lockRaf.channel");
            FileLock lock = AbstractCollectionBase2.lockChannel(channel);
            // The same counter object is handed to the loader's callback through
            // LensDispatchFunction and returned in LoadedQueue, so both see one count.
            AtomicLong counter = new AtomicLong();
            StoredEventQueue handler;
            try {
                handler = (StoredEventQueue)this.loader.get2(new LensDispatchFunction(counter, 1));
                // iterator() runs inside the guarded block, so a failure there also releases the
                // lock and closes the file before the error propagates.
                handler.iterator();
            }
            catch(Throwable error) {
                // Whatever the loading fails with, the lock is released and the lock file closed.
                try {
                    // If release itself throws, the finally still closes the file, and release's
                    // exception replaces the original one.
                    lock.release();
                }
                finally {
                    lockRaf.close();
                }
                // After cleanup the original throwable is rethrown, and the outer catch passes it
                // through sneakyThrow unchanged.
                throw error;
            }
            long endNanos = System.nanoTime();
            long elapsed = endNanos - startNanos;
            if(!names.isEmpty()) {
                String name = (String)names.get(0);
            }
            else {
                request.toString();
            }
            TimeUnit.NANOSECONDS.toMillis(elapsed);
            Logger2.logDebug();
            // The closer receives the lock, file, handler, end time, this loader and the request,
            // plus a new AtomicBoolean that starts false.
            return new LoadedQueue(handler, counter, new LockedFileCloser(new AtomicBoolean(), handler, lock, lockRaf, endNanos, this, request));
        }
        catch(Throwable thrown) {
            throw FileLockedLoader.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * Opens a session on this stored queue at the given path: (the path, the batch of stored events, the byte counter
     * the parsed events count into, the session whose close releases the queue and its lock).
     */
    public final ValueTuple open(EventRequest path) {
        LoadedQueue loaded = load(path);
        // The cast throws ClassCastException unless the closer built by load implements Closeable.
        Closeable closer = (Closeable) loaded.closer;
        // The session's method cannot throw IOException, so a close failure is rethrown as
        // UncheckedIOException with the original as its cause.
        QueueSession session = () -> {
            try {
                closer.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
        return new ValueTuple(path, new StoredEventBatch((StoredEventQueue) loaded.iterable), loaded.counter, session);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw
        // while the runtime object keeps its real type; the declared return is never reached.
        throw (T) thrown;
    }
}
