/*
 * Observer that either ends a source with a TimeoutException when a scheduled run fires first, or
 * delivers one debounced value for its parent. In mode 0 the AtomicReference itself holds the
 * upstream disposable, and task holds a separate reference. c_3, e and run each race to swap the
 * held value for DisposableHelper.DISPOSED, and only the winner signals downstream, so the first
 * of an item, an error or the timeout ends the exchange.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import app.viewmodels.LayoutUtilsKt;

/**
 * The mode field picks one of two roles. Mode 0 comes from the (an1, long, TimeUnit) constructor
 * and forwards events downstream unless the timeout fires first. Mode 1 comes from the (value,
 * index, DebounceTimedObserver) constructor and hands the value to the parent at most once. In mode 1, timeUnit
 * holds an AtomicBoolean and task holds the parent.
 */
public final class TimeoutObserver extends AtomicReference implements an1, Runnable, sa2 {
    public final Object downstream;
    public final long timeout;
    public final Serializable timeUnit;
    public final Object task;
    public final int mode;

    public TimeoutObserver(an1 downstream, long timeout, TimeUnit timeUnit) {
        this.mode = 0;
        this.downstream = downstream;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        // This is kept apart from this object's own reference, which g fills with the upstream.
        this.task = new AtomicReference();
    }

    @Override
    public void g(sa2 d) {
        DisposableHelper.g(this, d);
    }

    @Override
    public void c_3(Object t) {
        sa2 d = (sa2) get();
        Object disposed = DisposableHelper.DISPOSED;
        if (d != disposed) {
            // The loop ends once the reference no longer holds d, so if another path has already
            // swapped in DISPOSED, this item is dropped.
            do {
                if (compareAndSet(d, disposed)) {
                    DisposableHelper.a((AtomicReference) this.task);
                    ((an1) this.downstream).c_3(t);
                    return;
                }
            } while (get() == d);
        }
    }

    @Override
    public void e(Throwable e) {
        sa2 d = (sa2) get();
        Object disposed = DisposableHelper.DISPOSED;
        if (d != disposed) {
            do {
                if (compareAndSet(d, disposed)) {
                    DisposableHelper.a((AtomicReference) this.task);
                    ((an1) this.downstream).e(e);
                    return;
                }
            } while (get() == d);
        }
        // An error that loses the race, or arrives after termination, goes to Plugins.onError
        // instead of downstream.
        Plugins.onError(e);
    }

    @Override
    public final void c() {
        switch (this.mode) {
            case 0:
                DisposableHelper.a(this);
                DisposableHelper.a((AtomicReference) this.task);
                return;
            // In mode 1, task holds the parent rather than the reference made by the mode 0
            // constructor, so only this object is passed to the helper.
            default:
                DisposableHelper.a(this);
                return;
        }
    }

    @Override
    public final boolean x() {
        switch (this.mode) {
            case 0:
                return DisposableHelper.c((sa2) get());
            default:
                return get() == DisposableHelper.DISPOSED;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                sa2 d = (sa2) get();
                Object disposed = DisposableHelper.DISPOSED;
                if (d != disposed) {
                    do {
                        if (compareAndSet(d, disposed)) {
                            // d is null when the timeout fires before g has stored an upstream, so
                            // there is nothing to call c on.
                            if (d != null) {
                                d.c();
                            }
                            ((an1) this.downstream).e(new TimeoutException(LayoutUtilsKt.buildLongString(this.timeout, "The source did not signal an event for ", " ").append(((TimeUnit) this.timeUnit).toString().toLowerCase()).append(" and has been terminated.").toString()));
                            return;
                        }
                    } while (get() == d);
                    return;
                }
                return;
            default:
                AtomicBoolean once = (AtomicBoolean) this.timeUnit;
                // The flag makes this body run at most once. The value reaches parent.downstream only while
                // index still equals parent.sequence, so a task whose index is out of date does nothing.
                if (once.compareAndSet(false, true)) {
                    DebounceTimedObserver parent = (DebounceTimedObserver) this.task;
                    long index = this.timeout;
                    Object value = this.downstream;
                    if (index == parent.sequence) {
                        parent.downstream.onNext(value);
                        DisposableHelper.a(this);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Each task gets a new AtomicBoolean, so every scheduled value has its own once-only flag.
     */
    public TimeoutObserver(Object value, long index, DebounceTimedObserver parent) {
        this.mode = 1;
        this.timeUnit = new AtomicBoolean();
        this.downstream = value;
        this.timeout = index;
        this.task = parent;
    }
}
