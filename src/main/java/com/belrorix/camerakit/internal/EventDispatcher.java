package com.belrorix.camerakit.internal;

import com.dalmenix.sdk.DeviceClass;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Kinds 0 and 1 hand a device class or a GPU index on to the lens core. Kind 2, built by
 * createDefault or the one-value constructor, is the SDK's state subject: it keeps the latest value,
 * gives it to each new observer first, then every later one.
 */
public final class EventDispatcher extends Observable3 implements ValueConsumer {
    static final StateSubjectSubscription[] EMPTY = new StateSubjectSubscription[0];

    public final LensCore owner;
    public final int mode;
    /** Kind 2: the latest value, null before the first. */
    public final AtomicReference value = new AtomicReference();
    /** Kind 2: the observers, as an array that is replaced on each change. */
    public final AtomicReference subscribers = new AtomicReference(EMPTY);
    /** Kind 2: counts the values, so an observer skips the one it was handed first. */
    public long index;

    public EventDispatcher(final LensCore owner , int mode) {
    this.mode = mode;
       this.owner = owner;
    }

    public EventDispatcher(Object defaultValue) {
        this.mode = 2;
        this.owner = null;
        this.value.lazySet(defaultValue);
    }

    public static EventDispatcher createDefault(Object defaultValue) {
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue is null");
        }
        return new EventDispatcher(defaultValue);
    }

    /** The latest value, or null when none was given. */
    public final Object getValue() {
        return this.value.get();
    }

    /** Makes value the latest and hands it to every observer. Calls are serialized. */
    public final synchronized void dispatch(Object next) {
        if (next == null) {
            throw new NullPointerException("onNext called with null.");
        }
        long key;
        synchronized (this.value) {
            key = ++this.index;
            this.value.lazySet(next);
        }
        for (StateSubjectSubscription subscriber : (StateSubjectSubscription[]) this.subscribers.get()) {
            subscriber.emitValue(next, key);
        }
    }

    /** This subject: dispatch already hands values on one call at a time. */
    public final EventDispatcher toSerialized() {
        return this;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        StateSubjectSubscription subscriber = new StateSubjectSubscription(observer, this);
        observer.onSubscribe(subscriber);
        while (true) {
            StateSubjectSubscription[] current = (StateSubjectSubscription[]) this.subscribers.get();
            StateSubjectSubscription[] next = new StateSubjectSubscription[current.length + 1];
            System.arraycopy(current, 0, next, 0, current.length);
            next[current.length] = subscriber;
            if (this.subscribers.compareAndSet(current, next)) {
                break;
            }
        }
        if (subscriber.cancelled) {
            removeSubscriber(subscriber);
            return;
        }
        // The latest value goes first; values dispatched meanwhile wait in the observer's queue.
        Object first;
        synchronized (subscriber) {
            if (subscriber.cancelled || subscriber.emitting) {
                return;
            }
            synchronized (this.value) {
                subscriber.lastValueKey = this.index;
                first = this.value.get();
            }
            subscriber.queued = first != null;
            subscriber.emitting = true;
        }
        if (first != null && !subscriber.test(first)) {
            subscriber.drainQueue();
        }
    }

    public final void removeSubscriber(StateSubjectSubscription subscriber) {
        while (true) {
            StateSubjectSubscription[] current = (StateSubjectSubscription[]) this.subscribers.get();
            int found = -1;
            for (int i = 0; i < current.length; i++) {
                if (current[i] == subscriber) {
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                return;
            }
            StateSubjectSubscription[] next;
            if (current.length == 1) {
                next = EMPTY;
            } else {
                next = new StateSubjectSubscription[current.length - 1];
                System.arraycopy(current, 0, next, 0, found);
                System.arraycopy(current, found + 1, next, found, current.length - found - 1);
            }
            if (this.subscribers.compareAndSet(current, next)) {
                return;
            }
        }
    }

    @Override
    public final void accept(final Object o) {
        switch (mode) {
            case 0:
                final DeviceClass deviceClass = (DeviceClass)o;
                Intrinsics.checkNotNullParameter(deviceClass, "deviceClass");
                final LensCore owner = this.owner;
                final DisposableHolder disposable = owner.dispatch(new LensDispatchFunction(deviceClass, 5));
                owner.disposables.add(disposable);
                break;
            default:
                final int intValue = ((Number) o).intValue();
                final LensCore owner2 = this.owner;
                final DisposableHolder disposable2 = owner2.dispatch(new GpuIndexSetter(intValue));
                owner2.disposables.add(disposable2);
        }

    }

}
