/*
 * Serializes signals from possibly concurrent callers into one downstream subscriber. A caller
 * that finds nobody emitting sets emitting, delivers its signal outside the lock, then drains
 * whatever others queued meanwhile in the d0_2 queue. A caller that finds emitting set only queues
 * its signal and returns. Once onComplete or onError is accepted, terminated turns later signals
 * away; it is volatile so it can be checked without the lock.
 */
package com.belrorix.camerakit.internal;

import com.google.android.gms.common.api.internal.d0_2;

public final class SerializedSubscriber extends AbstractSubscriberBase {

    public final AbstractSubscriberBase downstream;
    /**
     * Guarded by this object's lock; true while one thread owns delivery to downstream.
     */
    public boolean emitting;
    public d0_2 queue;
    public volatile boolean terminated;

    public SerializedSubscriber(AbstractSubscriberBase downstream) {
        this.downstream = downstream;
    }

    public final void drainQueue() {
        while(true) {
            d0_2 queue;
            synchronized(this) {
                queue = this.queue;
                // Clearing emitting under the same lock that finds the queue empty means a
                // concurrent caller either queued before this check and gets drained, or sees
                // emitting false and delivers itself.
                if(queue == null) {
                    this.emitting = false;
                    return;
                }
                // The queue is detached before f runs outside the lock, so signals that arrive
                // during delivery start a new queue, which the next loop picks up.
                this.queue = null;
            }
            queue.f(this.downstream);
        }
    }

    @Override
    public final void onComplete() {
        if(this.terminated) {
            return;
        }
        synchronized(this) {
            if(this.terminated) {
                return;
            }
            this.terminated = true;
            // Another thread is delivering, so COMPLETE is queued for that thread instead of being
            // sent from here.
            if(this.emitting) {
                d0_2 queue = this.queue;
                if(queue == null) {
                    queue = new d0_2(3, (byte) 0);
                    this.queue = queue;
                }
                queue.e(NotificationComplete.COMPLETE);
                return;
            }
            this.emitting = true;
        }
        // No drain follows, because emitting was false so the queue was empty, and terminated now
        // rejects every later signal.
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        if(this.terminated) {
            // An error after termination cannot reach downstream, so it goes to Plugins.onError
            // rather than vanishing.
            Plugins.onError(error);
            return;
        }
        int rejected;
        synchronized(this) {
            // rejected stays 1 when another thread terminated between the unlocked check and this
            // lock, so that error also goes to Plugins.onError.
            rejected = 1;
            if(!this.terminated) {
                this.terminated = true;
                if(this.emitting) {
                    d0_2 queue = this.queue;
                    if(queue == null) {
                        queue = new d0_2(3, (byte) 0);
                        this.queue = queue;
                    }
                    // The error notification is written into slot 0 of the queue's c array instead
                    // of being passed to e like the other signals.
                    ErrorNotification errorNotification = new ErrorNotification(error);
                    ((Object[])queue.c)[0] = errorNotification;
                    return;
                }
                rejected = 0;
                this.emitting = true;
            }
        }
        if(rejected != 0) {
            Plugins.onError(error);
            return;
        }
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        if(this.terminated) {
            return;
        }
        synchronized(this) {
            if(this.terminated) {
                return;
            }
            if(this.emitting) {
                d0_2 queue = this.queue;
                if(queue == null) {
                    queue = new d0_2(3, (byte) 0);
                    this.queue = queue;
                }
                queue.e(value);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(value);
        // Draining after delivery forwards the signals other threads queued while this one was
        // inside downstream.onNext.
        this.drainQueue();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        int rejected = 1;
        if(!this.terminated) {
            synchronized(this) {
                if(!this.terminated) {
                    if(this.emitting) {
                        d0_2 queue = this.queue;
                        if(queue == null) {
                            queue = new d0_2(3, (byte) 0);
                            this.queue = queue;
                        }
                        queue.e(new SubscriptionNotification(subscription));
                        return;
                    }
                    rejected = 0;
                    this.emitting = true;
                }
            }
        }
        if(rejected != 0) {
            // A subscription that arrives after termination is cancelled at once, since it never
            // reaches downstream.
            subscription.cancel();
            return;
        }
        this.downstream.onSubscribe(subscription);
        this.drainQueue();
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        this.downstream.subscribe(subscriber);
    }
}
