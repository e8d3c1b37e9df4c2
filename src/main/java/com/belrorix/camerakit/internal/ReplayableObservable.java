/*
 * Connectable stream base: subclasses supply connect and subscribeActual, and the helpers build
 * streams that connect it for their callers. autoConnect connects once, on the first subscription.
 * The refCount variants wrap this stream in an Observable2 with a timeout, a unit and a scheduler.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ReplayableObservable extends Observable3 {
    public abstract void connect();

    public abstract void subscribeActual(ValueConsumer valueConsumer);

    /** A stream that connects this one when its first observer subscribes. */
    public Observable3 autoConnect() {
        ReplayableObservable connectable = this;
        AtomicBoolean connected = new AtomicBoolean();
        return new Observable3() {
            @Override
            public void subscribeActual(StreamObserver observer) {
                // The observer is subscribed before connect, so the first observer is in place
                // when the source starts. The flag belongs to this returned stream, so each
                // autoConnect result connects at most once.
                connectable.subscribe(observer);
                if (connected.compareAndSet(false, true)) {
                    connectable.connect();
                }
            }
        };
    }

    public final Observable2 refCount() {
        // Zero timeout and a null scheduler, which refCountWithTimeout would reject with
        // requireNonNull.
        return new Observable2(this, 0L, TimeUnit.NANOSECONDS, null);
    }

    /** refCountWithTimeout under the name some callers use. */
    public final Observable2 refCount(long timeout, TimeUnit unit, Scheduler scheduler) {
        return refCountWithTimeout(timeout, unit, scheduler);
    }

    public final Observable2 refCountWithTimeout(long timeout, TimeUnit unit, Scheduler scheduler) {
        Logger2.checkPositive(1, "observerCount");
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new Observable2(this, timeout, unit, scheduler);
    }
}
