/*
 * Implements the ErrorReporter2 hooks with five AtomicReferenceFieldUpdater instances supplied at
 * construction. The two setters write a WaiterNode's thread and next fields with lazySet, an
 * ordered write that other threads see eventually rather than at once. The three CAS methods act
 * on an UnsafeAccess's prev, state and item fields and share one loop: compareAndSet is retried
 * while the field still reads the expected value, and false is returned as soon as it holds
 * anything else.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends ErrorReporter2 {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;

    /**
     * Each updater must target a field of the object type its method passes in; an updater for
     * another class throws ClassCastException when it is used.
     */
    public AtomicUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater prevUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater itemUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.prevUpdater = prevUpdater;
        this.stateUpdater = stateUpdater;
        this.itemUpdater = itemUpdater;
    }

    @Override
    public final void setNext(WaiterNode waiterNode, WaiterNode next) {
        this.nextUpdater.lazySet(waiterNode, next);
    }

    @Override
    public final void setThread(WaiterNode waiterNode, Thread thread) {
        this.threadUpdater.lazySet(waiterNode, thread);
    }

    @Override
    public final boolean casPrev(UnsafeAccess unsafeAccess, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.prevUpdater;
            // Returns true on success; if the CAS fails and prev now holds a different node, the
            // loop condition fails and the method returns false.
            if (atomicReferenceFieldUpdater.compareAndSet(unsafeAccess, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(unsafeAccess) == expect);
        return false;
    }

    @Override
    public final boolean casState(UnsafeAccess unsafeAccess, ListenerEntry expect) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.stateUpdater;
            // The new value is always ListenerEntry.SENTINEL, so callers give only the entry they
            // expect to replace.
            if (atomicReferenceFieldUpdater.compareAndSet(unsafeAccess, expect, ListenerEntry.SENTINEL)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(unsafeAccess) == expect);
        return false;
    }

    @Override
    public final boolean casItem(UnsafeAccess unsafeAccess, Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.itemUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(unsafeAccess, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(unsafeAccess) == obj);
        return false;
    }
}
