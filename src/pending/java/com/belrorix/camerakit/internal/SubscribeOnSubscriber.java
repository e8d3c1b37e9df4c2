/*
 * Subscribes to a source on a scheduler worker and relays its signals downstream. run() records
 * the worker thread in this AtomicReference, clears source and subscribes. Requests that arrive
 * before the upstream subscription are added to requested and flushed in onSubscribe. When
 * notInterruptible is false, a request made off the recorded thread is scheduled on the worker
 * instead of sent directly. Terminal signals and cancel dispose the worker.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnSubscriber extends AtomicReference implements Subscriber, Subscription, Runnable {
    public final Subscriber downstream;
    public final SchedulerWorker worker;
    public MessageCallback source;
    public final AtomicReference upstream;
    public final AtomicLong requested;
    /**
     * True when nonScheduledRequests is false. In that case requests go straight upstream from any
     * thread.
     */
    public final boolean notInterruptible;

    public SubscribeOnSubscriber(Subscriber subscriber, SchedulerWorker scheduler, MessageCallback flowable, boolean nonScheduledRequests) {
        this.downstream = subscriber;
        this.worker = scheduler;
        this.source = flowable;
        this.upstream = new AtomicReference();
        this.requested = new AtomicLong();
        this.notInterruptible = !nonScheduledRequests;
    }

    @Override
    public final void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void cancel() {
        ObjectHelper.cancel(this.upstream);
        this.worker.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        this.worker.dispose();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.downstream.onError(throwable);
        this.worker.dispose();
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce accepts only the first subscription, so the pending count is flushed at most
        // once here.
        if (ObjectHelper.setOnce(this.upstream, subscription)) {
            long requested = this.requested.getAndSet(0L);
            if (requested != 0L) {
                // get() is the thread that run() stored. When notInterruptible is false, a request
                // from any other thread goes through the worker.
                if (this.notInterruptible || Thread.currentThread() == get()) {
                    subscription.request(requested);
                } else {
                    this.worker.schedule(new TimedActionRunnable(subscription, requested));
                }
            }
        }
    }

    @Override
    public final void run() {
        lazySet(Thread.currentThread());
        MessageCallback flowable = this.source;
        // Clearing source before subscribing drops this object's reference to the source.
        this.source = null;
        flowable.subscribe(this);
    }

    @Override
    public final void request(long n) {
        if (ObjectHelper.validate(n)) {
            Subscription subscription = (Subscription) this.upstream.get();
            if (subscription != null) {
                if (this.notInterruptible || Thread.currentThread() == get()) {
                    subscription.request(n);
                } else {
                    this.worker.schedule(new TimedActionRunnable(subscription, n));
                }
            } else {
                // The request came before onSubscribe, so it is accumulated: request(5) then
                // request(3) leave 8. upstream is checked again because onSubscribe may have set
                // it in the meantime. getAndSet(0) makes sure the pending count is sent only once.
                Preconditions.addRequested(this.requested, n);
                Subscription subscription2 = (Subscription) this.upstream.get();
                if (subscription2 != null) {
                    long andSet = this.requested.getAndSet(0);
                    if (andSet != 0) {
                        if (this.notInterruptible || Thread.currentThread() == get()) {
                            subscription2.request(andSet);
                        } else {
                            this.worker.schedule(new TimedActionRunnable(subscription2, andSet));
                        }
                    }
                }
            }
        }
    }
}
