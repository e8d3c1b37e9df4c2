/*
 * Sits between a shared, reference-counted source and one subscriber: items and requests pass
 * straight through, while the inherited AtomicBoolean is a once-only flag, so only the first of
 * error, completion or cancel does the bookkeeping. Error and completion release emitter through
 * parent before signalling downstream. Cancel always cancels the upstream subscription, then under
 * the parent's lock decrements the task's count while it is still the parent's current task.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DebounceTimedSubscriber extends AtomicBoolean
        implements Subscriber,
        Subscription {
    public final RefCountObservable parent;
    public final ResourceTask emitter;
    public final Subscriber downstream;

    public Subscription subscription;

    public DebounceTimedSubscriber(Subscriber originalSubscriber, RefCountObservable parent, ResourceTask emitter) {
        this.downstream = originalSubscriber;
        this.parent = parent;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        if (ObjectHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        // Only the first terminal signal or cancel wins; a later error goes to Plugins.onError
        // rather than downstream.
        if (compareAndSet(false, true)) {
            parent.release(emitter);
            downstream.onError(t);
        } else {
            Plugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (compareAndSet(false, true)) {
            parent.release(emitter);
            downstream.onComplete();
        }
    }

    @Override
    public void request(long n) {
        subscription.request(n);
    }

    @Override
    public void cancel() {
        subscription.cancel();
        if (compareAndSet(false, true)) {
            AtomicDisposable timer;
            // Once the last subscriber leaves, disconnect now or after the parent's timeout.
            synchronized (parent) {
                ResourceTask connection = parent.state;
                // The parent now holds a different task, or none, so this subscriber has no count
                // to adjust.
                if (connection == null || connection != emitter) {
                    return;
                }
                // Continues only if this was the last subscriber, e.g. count 1 becomes 0, and the
                // task is marked done.
                if ((emitter.count -= 1L) != 0L || !emitter.done) {
                    return;
                }
                if (parent.timeout == 0L) {
                    parent.clearIfIdle(emitter);
                    return;
                }
                // The timer is created and stored on the task while locked, but scheduled only
                // after the lock is released.
                timer = emitter.timer = new AtomicDisposable(1);
            }
            DisposableHelper.replace(timer, parent.scheduler.scheduleDirect(emitter, parent.timeout, parent.unit));
        }
    }
}
