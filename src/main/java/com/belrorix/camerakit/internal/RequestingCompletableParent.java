// The camera SDK's parent of a stream flat-mapped into completions: it maps each item to a completion, runs at most
// maxConcurrency of them at once (asking upstream for one more as each ends) and ends downstream when all have ended.
package com.belrorix.camerakit.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestingCompletableParent extends AtomicInteger implements Subscriber, Subscription {
    public final Subscriber downstream;
    public final Function3 mapper;
    public final int maxConcurrency;
    public final CompositeDisposable set = new CompositeDisposable();
    public final ErrorCollector errors = new ErrorCollector();
    public Subscription upstream;

    public RequestingCompletableParent(Subscriber downstream, Function3 mapper, int maxConcurrency) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        // The upstream itself counts as one active source until it completes.
        lazySet(1);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.upstream = subscription;
        downstream.onSubscribe(this);
        subscription.request(maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : maxConcurrency);
    }

    @Override
    public void onNext(Object item) {
        CompletionSource source;
        try {
            source = (CompletionSource) Objects.requireNonNull(mapper.apply(item), "The mapper returned a null CompletableSource");
        } catch (Throwable error) {
            Assertions.throwIfFatal(error);
            upstream.cancel();
            onError(error);
            return;
        }
        getAndIncrement();
        InnerSubscriber2 inner = new InnerSubscriber2(this, 1);
        if (set.add(inner)) {
            source.subscribe(inner);
        }
    }

    @Override
    public void onError(Throwable error) {
        set.dispose();
        if (errors.tryAdd(error) && getAndSet(0) > 0) {
            errors.terminate(downstream);
        }
    }

    @Override
    public void onComplete() {
        if (decrementAndGet() == 0) {
            errors.terminate(downstream);
        } else if (maxConcurrency != Integer.MAX_VALUE) {
            upstream.request(1L);
        }
    }

    @Override
    public void request(long n) {
        // Completions carry no items, so demand has nothing to release.
    }

    @Override
    public void cancel() {
        upstream.cancel();
        set.dispose();
    }
}
