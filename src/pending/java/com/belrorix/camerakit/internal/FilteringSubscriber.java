/*
 * Passes downstream only the items that the predicate accepts, on both the pushed onNext path and
 * the fused poll path. Each item rejected in onNext makes this subscriber request one more from
 * upstream, so rejected items do not use up the downstream demand.
 */
package com.belrorix.camerakit.internal;

public final class FilteringSubscriber extends BasicFuseableObserver2 implements TouchPredicate {

    public final Predicate filter;

    public FilteringSubscriber(dc0 actual, Predicate filter) {
        super(actual);
        this.filter = filter;
    }

    @Override
    public final void onNext(Object t) {
        // Requests a replacement only for rejected items; accepted items already used the demand
        // they came with.
        if (!accepts(t)) {
            upstream.request(1L);
        }
    }

    @Override
    public final boolean accepts(Object t) {
        if (this.done) {
            return false;
        }

        int i = this.sourceMode;

        Subscriber actual = downstream;
        // When sourceMode is nonzero, downstream gets null without any filter test, and the item
        // counts as accepted.
        if (i != 0) {
            actual.onNext(null);
            return true;
        }

        boolean tested;

        try {
            tested = filter.test(t);
        } catch (Throwable err) {
            Checks.throwIfFatal(err);
            this.upstream.cancel();
            this.onError(err);
            return true;
        }

        if (tested) {
            actual.onNext(t);
        }

        return tested;
    }

    @Override
    public final Object poll() {
        FusedQueueSubscription queue = this.queue;

        while (true) {
            Object poll = queue.poll();
            if (poll == null) {
                return null;
            }
            if (filter.test(poll)) {
                return poll;
            }
            // Only in sourceMode 2 does a rejected polled item lead to a request for one more.
            if (sourceMode == 2) {
                queue.request(1L);
            }
        }
    }
}
