/*
 * Removes every record of a Store in one batch, passing each record's context as a key to the
 * store's remover along with the store's write lock.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** The camera SDK's lens store "remove all" step: removes every stored record through the store's remover, under its write lock. */
public final class RemoveAllSupplier implements CallableSupplier {
    public final Store store;
    public final GroupRepositoryProvider groupProvider;

    public RemoveAllSupplier(Store store, GroupRepositoryProvider groupProvider) {
        this.store = store;
        this.groupProvider = groupProvider;
    }

    @Override
    public final Object get() {
        // A LinkedHashSet drops duplicate contexts and keeps record order; every record must be a
        // BaseRequestHandler.
        Set keys = new LinkedHashSet();
        for (Object record : store.getRecords()) {
            keys.add(((BaseRequestHandler) record).context);
        }
        if (keys.isEmpty()) {
            return Observable4.just(Unit.INSTANCE);
        }
        // writeLock() only looks the lock up; this method never acquires it but hands it to the
        // sink and the action function.
        ReentrantReadWriteLock.WriteLock lock = store.lock.writeLock();
        return store.transformers.remover().execute(keys, new WriteLockedSink(lock, ProviderKind.EMPTY_PROVIDER_D),
                new LensActionFunction(new LensDispatchFunction(store, 16), lock));
    }
}
