package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.listener.PersistenceListener;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's merged adapter class (minified; the kind chooses the job):
 * 0, 9, 25: an operation's emitter source (registers running statistics with the operation);
 * 3: hands each value to a session factory; 11, 12: holds the cache leaser / HTTP client it was given;
 * 13: the lens id to sources cache; 15: the lens engine's persistence listener of a session holder.
 */
public final class LensListenerAdapter implements Combiner, SubscribeAction, PersistenceListener {
    public final int kind;
    public final Object delegate;

    public LensListenerAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public LensListenerAdapter(int kind) {
        this.kind = kind;
        this.delegate = new ConcurrentHashMap();
    }

    @Override
    public final Object apply(Object value) {
        return ((SessionFactoryFunction) this.delegate).get2(value);
    }

    public final Object transform(Object[] args) {
        return apply(args[0]);
    }

    /**
     * Kind 11: a reader of the blob cached under key, on a lease of the held disk cache (the reader's close ends the
     * lease); null, with the lease ended, when nothing is cached under key.
     */
    public final BlobStoreReader open(String key) throws java.io.IOException, InterruptedException {
        Pair2 lease = ((DiskCacheLock) this.delegate).acquire();
        DiskSnapshot snapshot;
        try {
            snapshot = ((JournalConfig) lease.first).get(key);
        } catch (java.io.IOException | RuntimeException e) {
            ((java.io.Closeable) lease.second).close();
            throw e;
        }
        if (snapshot == null) {
            ((java.io.Closeable) lease.second).close();
            return null;
        }
        return new BlobStoreReader(lease, snapshot, key);
    }

    /** Kind 13: the sources kept for a key become exactly the given set. */
    public final synchronized void replaceDisposables(String key, Set sources) {
        ((ConcurrentHashMap) this.delegate).put(key, sources);
    }

    @Override
    public final void subscribe(Emitter emitter) {
        CopyOnWriteArrayList listeners = this.kind == 0
                ? ((OperationProcessor) this.delegate).listeners
                : ((FilterApplicatorOperation) this.delegate).listeners;
        RunningStatistics statistics = new RunningStatistics();
        if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
            DisposableHelper.set(emitter, new DisposableHolder((Runnable) () -> listeners.remove(statistics), 1));
            listeners.add(statistics);
        }
        if (!DisposableHelper.isDisposed((Cancellable3) emitter.get())) {
            emitter.emit(statistics);
        }
    }

    @Override
    public final void requestSave(String id, byte[] data) {
        ((LensSessionHolder) this.delegate).stateRelay.accept(new PersistentStoreSnapshot(new NonEmptyString(id), data));
    }

    @Override
    public final void requestRestore(String id) {
        // A restore reaches the engine through the holder's createState() consumer.
    }
}
