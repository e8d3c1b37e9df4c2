/*
 * Implements tryLock and reset on a StateHolder's int field through the given
 * AtomicIntegerFieldUpdater, with 0 meaning free and -1 meaning held.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicIntegerStateHelper extends Checks {
    public final AtomicIntegerFieldUpdater updater;

    public AtomicIntegerStateHelper(AtomicIntegerFieldUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final boolean tryLock(StateHolder obj) {
        // Only a caller that moves the field from 0 to -1 succeeds; others get false until reset
        // writes 0.
        return updater.compareAndSet(obj, 0, -1);
    }

    @Override
    public final void reset(StateHolder obj) {
        updater.set(obj, 0);
    }
}
