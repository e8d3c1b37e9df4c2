/*
 * Supplier that, while holding the store's write lock, looks for a record whose context equals
 * input. Without such a record it returns Observable4.just(Unit.INSTANCE); with one, it starts the
 * store's unloader on input and returns what the unloader gives back. Read locks held by the
 * calling thread are released before the write lock is taken and are restored afterwards.
 */
package com.belrorix.camerakit.internal;

import kotlin.Unit;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class WriteLockedSupplier implements CallableSupplier {

    public final Store store;
    public final NonEmptyString input;
    public final AbstractSupplier primary;
    public final AbstractSupplier secondary;

    public WriteLockedSupplier(Store store, NonEmptyString input, ValueProvider3 primary, GroupRepositoryProvider secondary) {
        this.store = store;
        this.input = input;
        this.primary = (AbstractSupplier) primary;
        this.secondary = (AbstractSupplier) secondary;
    }

    @Override
    public final Object get() {
        NonEmptyString nonEmptyString = this.input;
        int i = 0;
        Checks.checkNotNull(nonEmptyString, "$input");
        ReentrantReadWriteLock reentrantReadWriteLock = this.store.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // A ReentrantReadWriteLock cannot upgrade, so taking the write lock while holding read
        // locks would block forever; every read hold of this thread is released first. If the
        // thread already holds the write lock the count stays 0, since the write lock is
        // reentrant.
        int readHoldCount = 0;
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            readHoldCount = reentrantReadWriteLock.getReadHoldCount();
        }
        for (int released = 0; released < readHoldCount; released++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            Set records = this.store.getRecords();
            if (!records.isEmpty()) {
                Iterator it = records.iterator();
                // Scans for the first record whose context equals input; running out of records
                // with no match returns just(Unit.INSTANCE).
                do {
                    if (!it.hasNext()) {
                        return Observable4.just(Unit.INSTANCE);
                    }
                } while (!Checks.areEqual(((BaseRequestHandler) it.next()).context, nonEmptyString));
                InputTransformer session = this.store.transformers.unloader();
                // writeLock() returns the same lock object each time, so the sink and the action
                // get the very lock this method holds.
                ReentrantReadWriteLock.WriteLock sessionWriteLock = reentrantReadWriteLock.writeLock();
                Checks.checkExpressionNotNull(sessionWriteLock, "lock.writeLock()");
                SwitchingSupplier2 switchingSupplier = new SwitchingSupplier2(0, (ValueProvider3) this.primary);
                Task2 task = new Task2(this.store, nonEmptyString, (GroupRepositoryProvider) this.secondary);
                // reading the field makes sure its holder class is initialized
                DefaultValue defaultValue = StaticDefaults.VALUE;
                // The unloader is started while the write lock is held, and its result becomes
                // this supplier's value.
                return session.execute(nonEmptyString, new WriteLockedSink(sessionWriteLock, switchingSupplier), new LensActionFunction(task, sessionWriteLock));
            }
            return Observable4.just(Unit.INSTANCE);
        } finally {
            // Read holds are taken again before the write lock is released, a downgrade the lock
            // allows, so no other writer can get in between. Example: a thread entering with 2
            // read holds releases both, takes the write lock, relocks read twice here, then drops
            // the write lock.
            while (i < readHoldCount) {
                readLock.lock();
                i++;
            }
            writeLock.unlock();
        }
    }
}
