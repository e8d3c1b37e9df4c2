/*
 * Produces an observable of layer-applied request tasks while holding the store's write lock. The
 * layer store turns the inputs into request handlers, and each handler yields a task. The store's
 * transformer turns those tasks into an observable whose sink and action wrappers both carry the
 * store's write lock. The result comes back wrapped with a header holder built from the same
 * inputs.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class LockedListSupplier implements CallableSupplier {
    public final LensLayerStore payloadFactory;
    public final Store store;
    public final List inputs;

    public LockedListSupplier(
            final Store store, final LensLayerStore payloadFactory, final List inputs) {
        this.store = store;
        this.payloadFactory = payloadFactory;
        this.inputs = inputs;
    }

    @Override
    public final Object get() {
        final LensLayerStore payloadFactory = this.payloadFactory;
        final List $input = inputs;

        Intrinsics.checkNotNullParameter($input, "$input");

        final Store store = this.store;
        final ReentrantReadWriteLock rwLock = store.lock;

        final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold. Read holds are
        // therefore dropped first, unless this thread already owns the write lock and can reenter.
        // With two read holds and no write hold, the read lock is released twice here and taken
        // back twice in finally.
        final int holdCnt = rwLock.getWriteHoldCount() == 0 ? rwLock.getReadHoldCount() : 0;
        Integer it = holdCnt;
        for (int i = 0; i < it; i++) {
            readLock.unlock();
        }

        final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

        writeLock.lock();
        try {
            final ArrayList handlers = payloadFactory.applyLayers($input);
            final InputTransformer processor = store.transformers.applier();
            final List interceptors = new ArrayList(handlers.size());
            final Iterator result = handlers.iterator();
            while (result.hasNext()) {
                // Every handler from applyLayers must be a BaseRequestHandler, or this cast throws
                // ClassCastException.
                interceptors.add(((BaseRequestHandler) result.next()).createTask());
            }
            // writeLock() on a ReentrantReadWriteLock returns the same lock object each time. The
            // sink and action wrappers therefore guard with the lock held here.
            final ReentrantReadWriteLock.WriteLock writeLockForSink = rwLock.writeLock();

            Intrinsics.checkNotNullExpressionValue(writeLockForSink, "lock.writeLock()");

            final LinkRequestsAnnouncer sink = new LinkRequestsAnnouncer(5, payloadFactory, handlers);
            final AppliedLayersAction presenter = new AppliedLayersAction(13, payloadFactory, handlers);

            final SchedulerRef scheduler = Schedulers.DEFAULT;
            final Observable4 observable = processor.transform(
                            interceptors,
                            new WriteLockedSink(writeLockForSink, sink),
                            new LensActionFunction(presenter, writeLockForSink));
            final HeaderHolder holder = new HeaderHolder(7, payloadFactory, $input);
            observable.getClass();

            return new HandlerWrapper(observable, holder, 0);
        } finally {
            // Read holds are restored before the write lock is released, which the lock permits as
            // a downgrade. This returns the caller to the read holds it had on entry.
            Integer i2 = holdCnt;
            for (int i = 0; i < i2; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
