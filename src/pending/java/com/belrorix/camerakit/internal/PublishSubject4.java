/*
 * Keeps the latest signal and replays it to late subscribers. onNext, onError and onComplete store
 * the signal in value and bump sequence under the write lock, then emit it to the current
 * subscriber array; the terminal calls first claim terminal by compare-and-set and swap the array
 * to TERMINATED. subscribeActual adds an emitter by copy-on-write compare-and-set and reads value
 * and sequence under the read lock, while remove drops one the same way.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Keeps the latest value and replays it to each new subscriber. */
public final class PublishSubject4 extends AbstractSubscriberBase {
    public final Lock readLock;
    public final Lock writeLock;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final SubscriptionEmitter[] EMPTY_SUBSCRIPTIONS = new SubscriptionEmitter[0];
    /**
     * Both arrays are empty but distinct, and the code compares them by identity, so only
     * TERMINATED marks a finished subject.
     */
    public static final SubscriptionEmitter[] TERMINATED = new SubscriptionEmitter[0];
    public final AtomicReference<SubscriptionEmitter[]> subscribers;
    /**
     * Null while active; afterwards the error, or ExceptionFactory.SENTINEL for completion, which
     * subscribeActual tells apart by identity.
     */
    public final AtomicReference<Throwable> terminal;
    /**
     * Written under writeLock and copied into a new emitter's index under readLock, so the index
     * matches the value replayed.
     */
    public long sequence;
    public final AtomicReference<Object> value = new AtomicReference<>();

    public PublishSubject4() {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        subscribers = new AtomicReference<>(EMPTY_SUBSCRIPTIONS);
        terminal = new AtomicReference<>();
    }

    @Override
    public final void onSubscribe(StreamSubscription subscription) {
        // A terminated subject cancels the upstream subscription; otherwise it requests unbounded
        // demand, since it stores just one value.
        if (terminal.get() != null) {
            subscription.cancel();
            return;
        }
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public final void onNext(Object value) {
        if (value == null) {
            throw ExceptionFactory.create("onNext called with a null value.");
        }
        if (terminal.get() != null) {
            return;
        }
        writeLock.lock();
        try {
            sequence++;
            this.value.lazySet(value);
        } finally {
            writeLock.unlock();
        }
        // Emission runs after unlocking, over the array read here, so an emitter added
        // concurrently may instead get this value through replay.
        for (SubscriptionEmitter subscription : subscribers.get()) {
            subscription.emit(value, sequence);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (error == null) {
            throw ExceptionFactory.create("onError called with a null Throwable.");
        }
        // A second terminal signal leaves the state unchanged; a later error goes to
        // AbstractViewStub.report and a later completion is ignored.
        if (!terminal.compareAndSet(null, error)) {
            if (terminal.get() != null) {
                AbstractViewStub.report(error);
            }
            return;
        }
        final Object state = new ErrorNotification(error);
        writeLock.lock();
        try {
            sequence++;
            value.lazySet(state);
        } finally {
            writeLock.unlock();
        }
        // getAndSet gives the final signal to the subscribers present at that moment and makes
        // later subscribeActual calls see TERMINATED.
        for (SubscriptionEmitter subscription : subscribers.getAndSet(TERMINATED)) {
            subscription.emit(state, sequence);
        }
    }

    @Override
    public final void onComplete() {
        if (!terminal.compareAndSet(null, ExceptionFactory.SENTINEL)) {
            return;
        }
        final Object state = NotificationComplete.COMPLETE;
        writeLock.lock();
        try {
            sequence++;
            this.value.lazySet(state);
        } finally {
            writeLock.unlock();
        }
        for (SubscriptionEmitter subscription : subscribers.getAndSet(TERMINATED)) {
            subscription.emit(state, sequence);
        }
    }

    @Override
    public final void subscribeActual(Source2 subscriber) {
        final SubscriptionEmitter subscription = new SubscriptionEmitter(subscriber, this);
        // onSubscribe runs before the emitter is added, so a cancel made inside it is caught by
        // the cancelled check after the compare-and-set.
        subscriber.onSubscribe(subscription);
        for (;;) {
            final SubscriptionEmitter[] subscriptions = subscribers.get();
            // After termination the emitter is never added; the subscriber is completed or errored
            // directly instead of receiving the stored notification.
            if (subscriptions == TERMINATED) {
                final Throwable cause = terminal.get();
                if (cause == ExceptionFactory.SENTINEL) {
                    subscriber.onComplete();
                } else {
                    subscriber.onError(cause);
                }
                return;
            }
            final int count = subscriptions.length;
            final SubscriptionEmitter[] updated = new SubscriptionEmitter[count + 1];
            System.arraycopy(subscriptions, 0, updated, 0, count);
            updated[count] = subscription;
            if (subscribers.compareAndSet(subscriptions, updated)) {
                if (subscription.cancelled) {
                    remove(subscription);
                } else {
                    // Deliver the latest value, if any, to the new subscriber.
                    Object current;
                    synchronized (subscription) {
                        if (subscription.cancelled) {
                            return;
                        }
                        if (subscription.started) {
                            return;
                        }
                        PublishSubject4 parent = subscription.parent;
                        Lock lock = parent.readLock;
                        lock.lock();
                        subscription.index = parent.sequence;
                        current = parent.value.get();
                        lock.unlock();
                        subscription.emitting = current != null;
                        subscription.started = true;
                    }
                    // Replay runs outside the monitor, and emitLoop runs only when test returns
                    // false for the replayed value.
                    if (current != null && !subscription.test(current)) {
                        subscription.emitLoop();
                    }
                }
                return;
            }
        }
    }

    /**
     * Remove the subscription from Subject's current subscribers.
     */
    public final void remove(SubscriptionEmitter subscription) {
        for (;;) {
            final SubscriptionEmitter[] subscriptions = subscribers.get();
            final int count = subscriptions.length;
            // An empty or TERMINATED array has nothing to remove, which also keeps remove from
            // replacing TERMINATED.
            if (count == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < count; i++) {
                if (subscriptions[i] == subscription) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            final SubscriptionEmitter[] updated;
            if (count == 1) {
                updated = EMPTY_SUBSCRIPTIONS;
            } else {
                updated = new SubscriptionEmitter[count - 1];
                System.arraycopy(subscriptions, 0, updated, 0, index);
                System.arraycopy(subscriptions, index + 1, updated, index, count - index - 1);
            }
            // A failed compare-and-set means the array changed concurrently, so the loop reads it
            // again and retries.
            if (subscribers.compareAndSet(subscriptions, updated)) {
                return;
            }
        }
    }

}
